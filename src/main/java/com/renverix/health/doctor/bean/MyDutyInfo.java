/*
 * Holds one day of a schedule: the date as text, a status string and an array of MyDutyItemInfo
 * time slots.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/*
 * 我的排班信息
 */

public class MyDutyInfo implements Serializable {
	/**
	 * The fixed value keeps the serialized form's identity stable across compatible field changes.
	 * Serializing succeeds only when every MyDutyItemInfo in timeItems is itself serializable.
	 */
	private static final long serialVersionUID = 1L;
	
	//日期
    public String serviceDay;
    //店家当天是否设置
    public String status;
    //日期分时信息
    public MyDutyItemInfo[] timeItems;
    
    
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getServiceDay() {
		return serviceDay;
	}
	public String getStatus() {
		return status;
	}
	public MyDutyItemInfo[] getTimeItems() {
		return timeItems;
	}
	public void setServiceDay(String serviceDay) {
		this.serviceDay = serviceDay;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTimeItems(MyDutyItemInfo[] timeItems) {
		this.timeItems = timeItems;
	}
    
    
}
