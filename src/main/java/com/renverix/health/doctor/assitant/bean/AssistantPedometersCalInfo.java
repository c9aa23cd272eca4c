/*
 * Holds summed walking data for one activity span. It covers steps, distance, energy, the planned
 * step total, plan details, the span's start and end, and a flag for whether this is the latest
 * record. Every field is a public string, also reachable through a plain getter and setter.
 */
package com.renverix.health.doctor.assitant.bean;

/**
 * 获取所有的运动列表
 * 
 *
 */
public class AssistantPedometersCalInfo {

	public String walkStepsSum;
	public String distanceSum;
	public String consumeEnergySum;
	public String planWalkStepsSum;
	public String planDetails;
	public String startTime;
	public String endTime;
	public String motorIndex; // 是否是最近一次运动数据 0否 1是

	/**
	 * Labels the flag motorIndx in the output, following the accessor names rather than the field.
	 */
	@Override
	public String toString() {
		return "AssistantPedometersCalInfo [walkStepsSum=" + walkStepsSum
				+ ", distanceSum=" + distanceSum + ", consumeEnergySum="
				+ consumeEnergySum + ", planWalkStepsSum=" + planWalkStepsSum
				+ ", planDetails=" + planDetails + ", startTime=" + startTime
				+ ", endTime=" + endTime + ", motorIndx=" + motorIndex + "]";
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

	/**
	 * The getter and setter are named for motorIndx while the field is motorIndex, so anything
	 * that maps by accessor name sees the property as motorIndx.
	 */
	public String getMotorIndx() {
		return motorIndex;
	}

	public String getPlanDetails() {
		return planDetails;
	}

	public String getPlanWalkStepsSum() {
		return planWalkStepsSum;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getWalkStepsSum() {
		return walkStepsSum;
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

	/**
	 * Writes motorIndex; there is no setter spelled with the field's own name.
	 */
	public void setMotorIndx(String motorIndex) {
		this.motorIndex = motorIndex;
	}

	public void setPlanDetails(String planDetails) {
		this.planDetails = planDetails;
	}

	public void setPlanWalkStepsSum(String planWalkStepsSum) {
		this.planWalkStepsSum = planWalkStepsSum;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setWalkStepsSum(String walkStepsSum) {
		this.walkStepsSum = walkStepsSum;
	}

}
