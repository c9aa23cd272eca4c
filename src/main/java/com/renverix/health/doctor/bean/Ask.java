/*
 * Serializable consultation record in public string fields with no accessors; the fixed
 * serialVersionUID of 1 lets stored instances still deserialize while the field layout stays
 * compatible.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/**
 * 咨询对象
 */
public class Ask implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public String askId;	// 咨询id
	public String userId;
	public String userName;
	public String deptId; 	// 科室id
	public String drId; 	// 医师id
	public String name;
	public String illnessDesc; // 病症描述
	public String dutyDate;
	public String grade;
	public String isValid; 	// 是否有效
	public String consMode; // 问诊方式
	public String feeType; 	// 付款方式
	public String askState; // 咨询状态
	public String pid; 		// 父id
	public String askDate;
	public String deptName; // 科室名称
}
