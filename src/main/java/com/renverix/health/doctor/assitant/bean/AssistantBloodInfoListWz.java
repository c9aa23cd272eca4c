/*
 * Serializable record for one day that groups its blood pressure points and medicine-taking times,
 * with a helper that cuts the day string down to month and day.
 */
package com.renverix.health.doctor.assitant.bean;

import java.io.Serializable;

public class AssistantBloodInfoListWz implements Serializable {

	private String date;
	public AssistantEatMedicineListItem[] eatDatas;
	public AssistantBloodInfoListItemWz[] timeDatas;

	public String getDate() {
		return date;
	}

	public String getDateMD() {
		// Stays null when date is null; otherwise keeps the text before the first space and joins
		// its second and third '-' parts, so yyyy-MM-dd gives MM-dd.
		String dateCopy = null;
		if (date != null) {
			String date2 = date.split(" ")[0];
			String[] time = date2.split("-");
			dateCopy = time[1] + "-" + time[2];
		}
		return dateCopy;
	}

	public AssistantEatMedicineListItem[] getEatDatas() {
		return eatDatas;
	}

	public AssistantBloodInfoListItemWz[] getTimeDatas() {
		return timeDatas;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEatDatas(AssistantEatMedicineListItem[] eatDatas) {
		this.eatDatas = eatDatas;
	}

	public void setTimeDatas(AssistantBloodInfoListItemWz[] timeDatas) {
		this.timeDatas = timeDatas;
	}

}
