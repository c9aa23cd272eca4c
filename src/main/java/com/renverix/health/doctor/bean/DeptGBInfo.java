/*
 * Serializable id and name pair; DeptInfo has a gbDeptId field of the same name, through which
 * records can be matched.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class DeptGBInfo implements Serializable {
	public String gbDeptId; // 国标科室id
	public String deptName; // 国标科室名称

	public String getDeptName() {
		return deptName;
	}

	public String getGbDeptId() {
		return gbDeptId;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setGbDeptId(String gbDeptId) {
		this.gbDeptId = gbDeptId;
	}

}
