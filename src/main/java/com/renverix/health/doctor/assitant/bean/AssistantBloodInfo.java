/*
 * Plain holder for the current blood pressure state and its thresholds, kept as public strings,
 * with a toString that prints all five fields.
 */
package com.renverix.health.doctor.assitant.bean;

/**
 * 获取当前血压及阈值信息
 * 
 *
 */
public class AssistantBloodInfo {

	public String errorCount; // 标识
	public String maxCount; // 收缩压危险值
	public String minCount; // 舒张压危险值
	public String upLoad; // 最后3活动时间
	public String normal; // 阈值

	@Override
	public String toString() {
		return "AssistantBloodInfo [errorCount=" + errorCount + ", maxCount="
				+ maxCount + ", minCount=" + minCount + ", upLoad=" + upLoad
				+ ", normal=" + normal + "]";
	}

}
