/*
 * Holds one advice entry of a report as six public string fields, each with a plain getter and
 * setter.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class ReportInfoItem implements Serializable {
	public String	adviseId;
	public String	adviseCont;
	public String	createTime;
	public String	adviseType;
	/**
	 * sort and size are text, so any numeric comparison of them needs parsing first; compared as
	 * strings, "10" sorts before "2".
	 */
	public String	sort;
	public String	size;

	/**
	 * Accessors come in name order, not field order.
	 */
	public String getAdviseCont() {
		return adviseCont;
	}

	public String getAdviseId() {
		return adviseId;
	}

	public String getAdviseType() {
		return adviseType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getSize() {
		return size;
	}

	public String getSort() {
		return sort;
	}

	public void setAdviseCont(String adviseCont) {
		this.adviseCont = adviseCont;
	}

	public void setAdviseId(String adviseId) {
		this.adviseId = adviseId;
	}

	public void setAdviseType(String adviseType) {
		this.adviseType = adviseType;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

}
