/*
 * Data holder for a version record, with its force flag held as a String.
 */
package com.renverix.health.doctor.bean.app;

public class VersionInfoWz {

    public String version;

    public int code;

    public String url;

    public String remark;

    public String id;

    public String isForce;


}
