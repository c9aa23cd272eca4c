/*
 * Holds one blood sugar record as public strings with no accessors.
 */
package com.renverix.health.doctor.assitant.bean;

/**
 * 血糖类
 * 
 *
 */
public class AssistantBloodSugarInfoListItem {

	public String period; // 时段
	public String bloodSugar; // 血糖
	public String assess; // 血糖评估
	public String collectorTimeString; // 采集时间
	public String seqId; // 面板校验

	/**
	 * Labels in the output differ from the field names: bloodSugar appears as sugarValue, and part
	 * and seqId are printed with no value.
	 */
	@Override
	public String toString() {
		return "AssistantBloodSugarInfoListItem [period=" + period
				+ ", part=, sugarValue=" + bloodSugar + ", assess=" + assess
				+ ", collectorTimeString=" + collectorTimeString + ", seqId=]";
	}

}
