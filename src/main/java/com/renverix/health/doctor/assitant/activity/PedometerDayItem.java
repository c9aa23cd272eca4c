/*
 * Holds one day of pedometer data as strings. The data is filled straight into the public fields
 * and read back by the getters; nothing is parsed or checked here, so any field may be null.
 */
package com.renverix.health.doctor.assitant.activity;

/**
 * 计步器每日数据
 */
public class PedometerDayItem {
	public String date;
	public String walkSteps;
	public String distance;
	public String consumeEnergy;
	public String planDetails;
	public String planWalkSteps;

	public String getDate() {
		return date;
	}

	public String getWalkSteps() {
		return walkSteps;
	}

	public String getDistance() {
		return distance;
	}

	public String getConsumeEnergy() {
		return consumeEnergy;
	}

	public String getPlanDetails() {
		return planDetails;
	}

	public String getPlanWalkSteps() {
		return planWalkSteps;
	}
}
