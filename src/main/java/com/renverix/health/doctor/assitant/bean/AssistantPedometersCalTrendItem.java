/*
 * Holds one point of an activity trend: its collection time string, walked steps, distance,
 * energy, planned steps and plan details. The fields are public strings with matching getters and
 * setters, and toString prints all six.
 */
package com.renverix.health.doctor.assitant.bean;

/**
 * 获取所有的运动列表
 * 
 *
 */
public class AssistantPedometersCalTrendItem {

	/**
	 * Each value belongs to a single point, unlike the Sum fields of AssistantPedometersCalInfo.
	 */
	public String collectorTimeCountString;
	public String walkSteps;
	public String distance;
	public String consumeEnergy;
	public String planDetails;
	public String planWalkSteps;

	@Override
	public String toString() {
		return "AssistantPedometersCalTrendItem [collectorTimeCountString="
				+ collectorTimeCountString + ", walkSteps=" + walkSteps
				+ ", distance=" + distance + ", consumeEnergy="
				+ consumeEnergy + ", planDetails=" + planDetails
				+ ", planWalkSteps=" + planWalkSteps + "]";
	}

	public String getCollectorTimeCountString() {
		return collectorTimeCountString;
	}

	public String getConsumeEnergy() {
		return consumeEnergy;
	}

	public String getDistance() {
		return distance;
	}

	public String getPlanDetails() {
		return planDetails;
	}

	public String getPlanWalkSteps() {
		return planWalkSteps;
	}

	public String getWalkSteps() {
		return walkSteps;
	}

	public void setCollectorTimeCountString(String collectorTimeCountString) {
		this.collectorTimeCountString = collectorTimeCountString;
	}

	public void setConsumeEnergy(String consumeEnergy) {
		this.consumeEnergy = consumeEnergy;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setPlanDetails(String planDetails) {
		this.planDetails = planDetails;
	}

	public void setPlanWalkSteps(String planWalkSteps) {
		this.planWalkSteps = planWalkSteps;
	}

	public void setWalkSteps(String walkSteps) {
		this.walkSteps = walkSteps;
	}

}
