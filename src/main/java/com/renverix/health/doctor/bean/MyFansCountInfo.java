/*
 * Holds four follower counts as strings: the non-personal current count, and the personal current,
 * this-month and last-month counts.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/*
 * 返回给用户的粉丝数目统计信息
 */
public class MyFansCountInfo implements Serializable {

	//非个人粉丝数
	public String nonPersonalNowCount;
	//个人粉丝上个月数量
	public String personalLastMonthCount;
	//个人粉丝当前数量
	public String personalNowCount;
	//个人粉丝本月数量
	public String personalthisMonthCount;
	
	/**
	 * Counts stay text. Working out a month-over-month change, such as "12" this month against "9"
	 * last month giving 3, needs both values parsed before subtracting.
	 */
	public String getNonPersonalNowCount() {
		return nonPersonalNowCount;
	}
	public String getPersonalLastMonthCount() {
		return personalLastMonthCount;
	}
	public String getPersonalNowCount() {
		return personalNowCount;
	}
	public String getPersonalthisMonthCount() {
		return personalthisMonthCount;
	}
	public void setNonPersonalNowCount(String nonPersonalNowCount) {
		this.nonPersonalNowCount = nonPersonalNowCount;
	}
	public void setPersonalLastMonthCount(String personalLastMonthCount) {
		this.personalLastMonthCount = personalLastMonthCount;
	}
	public void setPersonalNowCount(String personalNowCount) {
		this.personalNowCount = personalNowCount;
	}
	public void setPersonalthisMonthCount(String personalthisMonthCount) {
		this.personalthisMonthCount = personalthisMonthCount;
	}
	
	
	
}
