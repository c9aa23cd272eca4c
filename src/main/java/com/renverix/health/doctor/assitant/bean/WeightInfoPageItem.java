/*
 * Carries one weight reading as nine String fields with pass-through getters and setters, and
 * serves as the element type of WeightPageInfoList.result.
 */
package com.renverix.health.doctor.assitant.bean;

/**
 * Its field set matches WeightHistoryData name for name, so values can be copied between the two
 * field by field, though neither class converts to the other.
 */
public class WeightInfoPageItem {
	/**
	 * All values, numeric ones included, are text; parsing and handling of null or malformed
	 * entries is left to callers.
	 */
	public String basalMetabolism;
	public String bodyMassIndex;
	public String bodyWaterRatio;
	public String boneDensity;
	/**
	 * collectorTime is unparsed text, so ordering entries by time depends on its format at the
	 * source.
	 */
	public String collectorTime;
	public String fatPercentage;
	public String muscleMassRatio;
	public String targetWeight;
	public String weight;
	public String getBasalMetabolism() {
		return basalMetabolism;
	}
	public String getBodyMassIndex() {
		return bodyMassIndex;
	}
	public String getBodyWaterRatio() {
		return bodyWaterRatio;
	}
	public String getBoneDensity() {
		return boneDensity;
	}
	public String getCollectorTime() {
		return collectorTime;
	}
	public String getFatPercentage() {
		return fatPercentage;
	}
	public String getMuscleMassRatio() {
		return muscleMassRatio;
	}
	public String getTargetWeight() {
		return targetWeight;
	}
	public String getWeight() {
		return weight;
	}
	public void setBasalMetabolism(String basalMetabolism) {
		this.basalMetabolism = basalMetabolism;
	}
	public void setBodyMassIndex(String bodyMassIndex) {
		this.bodyMassIndex = bodyMassIndex;
	}
	public void setBodyWaterRatio(String bodyWaterRatio) {
		this.bodyWaterRatio = bodyWaterRatio;
	}
	public void setBoneDensity(String boneDensity) {
		this.boneDensity = boneDensity;
	}
	public void setCollectorTime(String collectorTime) {
		this.collectorTime = collectorTime;
	}
	public void setFatPercentage(String fatPercentage) {
		this.fatPercentage = fatPercentage;
	}
	public void setMuscleMassRatio(String muscleMassRatio) {
		this.muscleMassRatio = muscleMassRatio;
	}
	public void setTargetWeight(String targetWeight) {
		this.targetWeight = targetWeight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	
	
}
