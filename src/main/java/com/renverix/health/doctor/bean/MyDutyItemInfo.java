/*
 * Holds a start and an end time string for one duty slot, with no parsing or comparison of the
 * two. Being Serializable, it can be put into a Bundle or an Intent extra.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/*
 * 排班时段
 */
public class MyDutyItemInfo implements Serializable {
	/**
	 * Fixed serial version id; changing it makes instances serialized under the old id unreadable.
	 */
	private static final long serialVersionUID = 1L;

	//开始时间
	public String openTime;
	//结束时间
	public String closeTime;

	public String getOpenTime() {
		return openTime;
	}
	public String getCloseTime() {
		return closeTime;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}
}
