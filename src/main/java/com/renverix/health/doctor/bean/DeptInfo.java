/*
 * Serializable department record holding its own deptId, pDeptId, gbDeptId and hospital id and
 * name, plus name, introduction, status, ordId, sort and creation and update times, all as public
 * strings with accessors that only read or assign them.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class DeptInfo implements Serializable{
	public String createTime;
	public String updateTime;
	public String deptId;
	/**
	 * status is kept as text; nothing here limits it to a set of values.
	 */
	public String status;
	public String deptName;
	public String ordId;
	/**
	 * Its accessors are named getpDeptId and setpDeptId, keeping the lowercase p after get and
	 * set.
	 */
	public String pDeptId;
	/**
	 * Same name as DeptGBInfo.gbDeptId, so the two can be matched on it.
	 */
	public String gbDeptId;
	public String hospitalId;
	public String hospitalName;
	public String introduction;
	/**
	 * sort is text, so compareTo orders lexically: "10" before "9".
	 */
	public String sort;
	public String getCreateTime() {
		return createTime;
	}
	public String getDeptId() {
		return deptId;
	}
	public String getDeptName() {
		return deptName;
	}
	public String getGbDeptId() {
		return gbDeptId;
	}
	public String getHospitalId() {
		return hospitalId;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public String getIntroduction() {
		return introduction;
	}
	public String getOrdId() {
		return ordId;
	}
	public String getSort() {
		return sort;
	}
	public String getStatus() {
		return status;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getpDeptId() {
		return pDeptId;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public void setGbDeptId(String gbDeptId) {
		this.gbDeptId = gbDeptId;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setOrdId(String ordId) {
		this.ordId = ordId;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setpDeptId(String pDeptId) {
		this.pDeptId = pDeptId;
	}
	
}
