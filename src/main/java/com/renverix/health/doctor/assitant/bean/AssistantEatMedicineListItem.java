/*
 * Serializable record of one medicine-taking time, with helpers that cut the stored string down to
 * hours and minutes.
 */
package com.renverix.health.doctor.assitant.bean;

import java.io.Serializable;

/**
 * 服药详情
 * 
 */
public class AssistantEatMedicineListItem implements Serializable {
	private String eatTime;// 服药时间

	public String getEatTime() {
		return eatTime;
	}

	/**
	 * Splits after the first space, then on ':', so 08:45:00 gives 08:45; throws if eatTime is
	 * null or has no space.
	 */
	public String getEatTimeShort() {
		String timeCopy = eatTime.split(" ")[1];
		String[] time = timeCopy.split(":");
		return time[0] + ":" + time[1];
	}

	/**
	 * Uses the same split, so 08:45 gives 8 + 45/60 = 8.75, the same hours-of-day scale as the
	 * blood pressure point's getTime.
	 */
	public float getTime() {
		String timeCopy = eatTime.split(" ")[1];
		String[] time = timeCopy.split(":");
		int hours = Integer.valueOf(time[0]);
		int minutes = Integer.valueOf(time[1]);
		float result = hours + minutes / 60f;
		return result;
	}

	public void setEatTime(String eatTime) {
		this.eatTime = eatTime;
	}

}
