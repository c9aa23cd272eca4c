/*
 * Holds one entry of a paged bracelet history under one collection time. It combines activity
 * figures (steps, distance, energy, exercise time, planned steps and plan details) with sleep
 * figures (awake times, deep, shallow and total sleep, sleep time). Every field is a public string
 * with a plain getter and setter; no value is parsed or checked.
 */
package com.renverix.health.doctor.assitant.bean;

public class BraceletInfoPageItem {

	public String awaketimes;
	/**
	 * The only time stamp on the entry; the activity and sleep values both sit under it.
	 */
	public String collectorTime;
	public String consumeEnergy;
	public String deepsleep;
	public String distance;
	public String exerciseTime;
	public String planDetails;
	public String planWalkSteps;
	public String shallowsleep;
	public String sleepTime;
	public String totalsleep;
	public String walkSteps;
	/**
	 * Accessors pass values straight through, so an unset field comes back as null.
	 */
	public String getAwaketimes() {
		return awaketimes;
	}
	public String getCollectorTime() {
		return collectorTime;
	}
	public String getConsumeEnergy() {
		return consumeEnergy;
	}
	public String getDeepsleep() {
		return deepsleep;
	}
	public String getDistance() {
		return distance;
	}
	public String getExerciseTime() {
		return exerciseTime;
	}
	public String getPlanDetails() {
		return planDetails;
	}
	public String getPlanWalkSteps() {
		return planWalkSteps;
	}
	public String getShallowsleep() {
		return shallowsleep;
	}
	public String getSleepTime() {
		return sleepTime;
	}
	public String getTotalsleep() {
		return totalsleep;
	}
	public String getWalkSteps() {
		return walkSteps;
	}
	public void setAwaketimes(String awaketimes) {
		this.awaketimes = awaketimes;
	}
	public void setCollectorTime(String collectorTime) {
		this.collectorTime = collectorTime;
	}
	public void setConsumeEnergy(String consumeEnergy) {
		this.consumeEnergy = consumeEnergy;
	}
	public void setDeepsleep(String deepsleep) {
		this.deepsleep = deepsleep;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setExerciseTime(String exerciseTime) {
		this.exerciseTime = exerciseTime;
	}
	public void setPlanDetails(String planDetails) {
		this.planDetails = planDetails;
	}
	public void setPlanWalkSteps(String planWalkSteps) {
		this.planWalkSteps = planWalkSteps;
	}
	public void setShallowsleep(String shallowsleep) {
		this.shallowsleep = shallowsleep;
	}
	public void setSleepTime(String sleepTime) {
		this.sleepTime = sleepTime;
	}
	public void setTotalsleep(String totalsleep) {
		this.totalsleep = totalsleep;
	}
	public void setWalkSteps(String walkSteps) {
		this.walkSteps = walkSteps;
	}
	

}
