/*
 * Serializable blood pressure point that keeps raw strings and converts them on demand, parsing
 * the pressures and pulse to int and the measurement time to hours of day as a float. The derived
 * getters parse again on every call and throw if the backing string is null or not in the expected
 * form.
 */
package com.renverix.health.doctor.assitant.bean;

import java.io.Serializable;

public class AssistantBloodInfoListItemWz implements Serializable {
	private String relaxPress; // 舒张压
	private String contractPress; // 收缩压
	private String minusPress; // 脉压差
	private String id;
	private String pulseRate; // 脉率
	private String collectorTime;// 测量时间
	private String key;// uuid

	public String getCollectorTime() {
		return collectorTime;
	}

	/**
	 * Takes characters 5 to 15, so a yyyy-MM-dd HH:mm:ss value yields MM-dd HH:mm; a shorter
	 * string throws StringIndexOutOfBoundsException.
	 */
	public String getCollectorTimeShowPop() {
		String popTime = collectorTime.substring(5, 16);
		return popTime;
	}

	public String getContractPress() {
		return contractPress;
	}

	public String getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getMinusPress() {
		return minusPress;
	}

	/**
	 * Integer.valueOf throws NumberFormatException when contractPress is null or not a whole
	 * number.
	 */
	public int getOverdraught() {// 收缩压
		return Integer.valueOf(contractPress);
	}

	public int getPulse() {
		return Integer.valueOf(pulseRate);
	}

	public String getPulseRate() {
		return pulseRate;
	}

	public String getRelaxPress() {
		return relaxPress;
	}

	/**
	 * Takes the text after the first space, splits it on ':' and adds minutes/60 to the hours, so
	 * 08:45 gives 8 + 45/60 = 8.75; seconds are ignored.
	 */
	public float getTime() {
		String[] time = collectorTime.split(" ")[1].split(":");
		int hours = Integer.valueOf(time[0]);
		int minutes = Integer.valueOf(time[1]);
		return hours + minutes / 60f;
	}

	/**
	 * Parses relaxPress the same way getOverdraught parses contractPress.
	 */
	public int getUnderdraught() {
		return Integer.valueOf(relaxPress);
	}

	public void setCollectorTime(String collectorTime) {
		this.collectorTime = collectorTime;
	}

	public void setContractPress(String contractPress) {
		this.contractPress = contractPress;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setMinusPress(String minusPress) {
		this.minusPress = minusPress;
	}

	public void setPulseRate(String pulseRate) {
		this.pulseRate = pulseRate;
	}

	public void setRelaxPress(String relaxPress) {
		this.relaxPress = relaxPress;
	}
}
