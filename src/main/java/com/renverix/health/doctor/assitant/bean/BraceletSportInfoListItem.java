/*
 * Holds one activity point inside BraceletSportInfoList: its collection time string, steps,
 * distance, energy, exercise time, planned steps and plan details.
 */
package com.renverix.health.doctor.assitant.bean;

public class BraceletSportInfoListItem {

	public String collectorTimeCountString;
	public String consumeEnergy;
	public String distance;
	/**
	 * Unlike every other field here, exerciseTime has no getter or setter, so it is read and
	 * written only through the public field.
	 */
	public String exerciseTime;
	public String planDetails;
	public String planWalkSteps;
	public String walkSteps;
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
