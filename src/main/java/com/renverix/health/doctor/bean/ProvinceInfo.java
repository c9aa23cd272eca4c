/*
 * An id and a display name, both strings, with no behaviour of its own.
 */
package com.renverix.health.doctor.bean;

/*
 * 省市信息
 */
public class ProvinceInfo {
	public String id;
	public String name;
}
