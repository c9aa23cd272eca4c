/*
 * Holds one point of a blood pressure trend as five strings. Each field is reachable directly or
 * through a plain getter and setter, and toString prints all five.
 */
package com.renverix.health.doctor.assitant.bean;

/**
 * 获取当前选择的天的趋势列表
 * 
 *
 */
public class AssistantBloodInfoTrendItem {

	/**
	 * Pressures and pulse are kept as text; nothing in this class turns them into numbers.
	 */
	public String relaxPress; // 舒张压
	public String contractPress; // 收缩压
	public String minusPress; // 脉压差
	public String collectorTimeString; // 采集时间
	public String pulseRate; // 脉率

	/**
	 * Lists every field in declaration order.
	 */
	@Override
	public String toString() {
		return "AssistantBloodInfoTrendItem [relaxPress=" + relaxPress
				+ ", contractPress=" + contractPress + ", minusPress="
				+ minusPress + ", collectorTimeString=" + collectorTimeString
				+ ", pulseRate=" + pulseRate + "]";
	}

	public String getCollectorTimeString() {
		return collectorTimeString;
	}

	public String getContractPress() {
		return contractPress;
	}

	public String getMinusPress() {
		return minusPress;
	}

	public String getPulseRate() {
		return pulseRate;
	}

	public String getRelaxPress() {
		return relaxPress;
	}

	public void setCollectorTimeString(String collectorTimeString) {
		this.collectorTimeString = collectorTimeString;
	}

	public void setContractPress(String contractPress) {
		this.contractPress = contractPress;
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
