/*
 * Serializable holder of one advice item as four strings, adviseType, lgth, sort and adviseCont,
 * each public and also reachable through a getter and setter that store and return values
 * unchanged.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class AdviceInfo implements Serializable{
	
	public String adviseType;
	public String lgth;
	public String sort;
	public String adviseCont;

	public String getAdviseCont() {
		return adviseCont;
	}

	public String getAdviseType() {
		return adviseType;
	}

	public String getLgth() {
		return lgth;
	}

	public String getSort() {
		return sort;
	}

	public void setAdviseCont(String adviseCont) {
		this.adviseCont = adviseCont;
	}

	public void setAdviseType(String adviseType) {
		this.adviseType = adviseType;
	}

	public void setLgth(String lgth) {
		this.lgth = lgth;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}
}
