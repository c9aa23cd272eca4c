/*
 * Groups a bracelet activity summary with its per-point items. The summary holds summed steps,
 * distance, energy and planned steps, plan details, start and end time, a collection time string
 * and the motorIndx flag. resultMap holds the BraceletSportInfoListItem entries, and all members
 * have plain getters and setters.
 */
package com.renverix.health.doctor.assitant.bean;

public class BraceletSportInfoList {

	/**
	 * Covers the same fields as AssistantPedometersCalInfo, with motorIndx as the field name, plus
	 * this time string and the item array.
	 */
	public String collectorTimeCountString;
	public String consumeEnergySum;
	public String distanceSum;
	public String endTime;
	public String motorIndx;
	public String planDetails;
	public String planWalkStepsSum;
	/**
	 * An array, not a map; getResultMap returns this same array, so changes made through it show
	 * here, and it is null until set.
	 */
	public BraceletSportInfoListItem[] resultMap;
	public String startTime;
	public String walkStepsSum;
	public String getCollectorTimeCountString() {
		return collectorTimeCountString;
	}
	public String getConsumeEnergySum() {
		return consumeEnergySum;
	}
	public String getDistanceSum() {
		return distanceSum;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getMotorIndx() {
		return motorIndx;
	}
	public String getPlanDetails() {
		return planDetails;
	}
	public String getPlanWalkStepsSum() {
		return planWalkStepsSum;
	}
	public BraceletSportInfoListItem[] getResultMap() {
		return resultMap;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getWalkStepsSum() {
		return walkStepsSum;
	}
	public void setCollectorTimeCountString(String collectorTimeCountString) {
		this.collectorTimeCountString = collectorTimeCountString;
	}
	public void setConsumeEnergySum(String consumeEnergySum) {
		this.consumeEnergySum = consumeEnergySum;
	}
	public void setDistanceSum(String distanceSum) {
		this.distanceSum = distanceSum;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setMotorIndx(String motorIndx) {
		this.motorIndx = motorIndx;
	}
	public void setPlanDetails(String planDetails) {
		this.planDetails = planDetails;
	}
	public void setPlanWalkStepsSum(String planWalkStepsSum) {
		this.planWalkStepsSum = planWalkStepsSum;
	}
	public void setResultMap(BraceletSportInfoListItem[] resultMap) {
		this.resultMap = resultMap;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setWalkStepsSum(String walkStepsSum) {
		this.walkStepsSum = walkStepsSum;
	}

}
