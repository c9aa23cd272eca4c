/*
 * Carries six public string fields and no accessors, so callers use the fields directly.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/** 版本升级实体 */
public class VersionInfo implements Serializable {
	public String	code;
	public String	fileSize;
	public String	isForce;
	public String	remark;
	public String	url;
	public String	version;
}
