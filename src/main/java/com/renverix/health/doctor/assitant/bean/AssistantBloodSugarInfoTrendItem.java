/*
 * Holds one point of a blood sugar history: the reading and its collection time. Both are kept as
 * strings, reachable directly or through getters and setters, and printed in full by toString.
 */
package com.renverix.health.doctor.assitant.bean;

/**
 * 血糖历史列表
 * 
 *
 */
public class AssistantBloodSugarInfoTrendItem {

	public String bloodSugar; // 血糖
	public String collectorTimeString; // 采集时间

	public String getBloodSugar() {
		return bloodSugar;
	}

	public String getCollectorTimeString() {
		return collectorTimeString;
	}

	public void setBloodSugar(String bloodSugar) {
		this.bloodSugar = bloodSugar;
	}

	public void setCollectorTimeString(String collectorTimeString) {
		this.collectorTimeString = collectorTimeString;
	}

	@Override
	public String toString() {
		return "AssistantBloodSugarInfoTrendItem [bloodSugar=" + bloodSugar
				+ ", collectorTimeString=" + collectorTimeString + "]";
	}

}
