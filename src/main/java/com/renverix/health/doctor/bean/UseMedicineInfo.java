/*
 * Pairs a drugName with a times string; both are public and have getters and setters that assign
 * directly.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class UseMedicineInfo implements Serializable {
	public String	drugName;
	public String	times;

	public String getDrugName() {
		return drugName;
	}

	public String getTimes() {
		return times;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public void setTimes(String times) {
		this.times = times;
	}

}
