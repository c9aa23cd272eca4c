/*
 * Holds one detailed bracelet sleep record. It covers the sleep breakdown and level, sleep and
 * wake-up times, collection and transfer times, device battery, a description and several
 * identifiers. Every field is a public string with a plain getter and setter, and nothing is
 * parsed.
 */
package com.renverix.health.doctor.assitant.bean;

/**
 * 智能手环详细睡眠
 * 
 *
 */
public class BraceletSleepData {

	public String awaketimes;
	/**
	 * Stored as text; getBattery and the field return the same reference.
	 */
	public String battery;
	public String collectorTime;
	public String dataDesc;
	public String deepsleep;
	public String physNo;
	public String seqId;
	public String shallowsleep;
	public String sleepLevel;
	public String sleepTime;
	public String totalsleep;
	public String transTime;
	/**
	 * userId and user_no are separate fields with separate accessors, so setting one leaves the
	 * other unchanged.
	 */
	public String userId;
	public String user_no;
	public String wakeupTime;

	public String getAwaketimes() {
		return awaketimes;
	}

	public String getBattery() {
		return battery;
	}

	public String getCollectorTime() {
		return collectorTime;
	}

	public String getDataDesc() {
		return dataDesc;
	}

	public String getDeepsleep() {
		return deepsleep;
	}

	public String getPhysNo() {
		return physNo;
	}

	public String getSeqId() {
		return seqId;
	}

	public String getShallowsleep() {
		return shallowsleep;
	}

	public String getSleepLevel() {
		return sleepLevel;
	}

	public String getSleepTime() {
		return sleepTime;
	}

	public String getTotalsleep() {
		return totalsleep;
	}

	public String getTransTime() {
		return transTime;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * The accessor keeps the underscore of user_no, so its property name differs in style from
	 * userId.
	 */
	public String getUser_no() {
		return user_no;
	}

	public String getWakeupTime() {
		return wakeupTime;
	}

	public void setAwaketimes(String awaketimes) {
		this.awaketimes = awaketimes;
	}

	public void setBattery(String battery) {
		this.battery = battery;
	}

	public void setCollectorTime(String collectorTime) {
		this.collectorTime = collectorTime;
	}

	public void setDataDesc(String dataDesc) {
		this.dataDesc = dataDesc;
	}

	public void setDeepsleep(String deepsleep) {
		this.deepsleep = deepsleep;
	}

	public void setPhysNo(String physNo) {
		this.physNo = physNo;
	}

	public void setSeqId(String seqId) {
		this.seqId = seqId;
	}

	public void setShallowsleep(String shallowsleep) {
		this.shallowsleep = shallowsleep;
	}

	public void setSleepLevel(String sleepLevel) {
		this.sleepLevel = sleepLevel;
	}

	public void setSleepTime(String sleepTime) {
		this.sleepTime = sleepTime;
	}

	public void setTotalsleep(String totalsleep) {
		this.totalsleep = totalsleep;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public void setWakeupTime(String wakeupTime) {
		this.wakeupTime = wakeupTime;
	}
}
