/*
 * Holds one entry of a doctor-title dictionary list as nine text fields. Each field is public and
 * also has a getter and setter that read or write it with no checks. upDictId and upGroupId let an
 * entry point at another entry's dictId and groupId, but nothing here resolves or checks that
 * link.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/*
 *医生职称列表数据结构
 */
public class GradeInfo implements Serializable{
	
	//类型名称
	public  String chs;
	
    //类型标识
	public  String dictId;
	
	//分组标识
	public String groupId;
	
	//备注
	public String remark;
	
	//序号
	public String seq;
	
	//上级标识
	public String upDictId;
	
	//上级分组
	public String upGroupId;
	
	//数字
	public String value;
	
	//失效标识
	public String invalid;

	/**
	 * Getters return the stored reference as is, so a field that was never set comes back as null,
	 * not as an empty string.
	 */
	public String getChs() {
		return chs;
	}

	public String getDictId() {
		return dictId;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getInvalid() {
		return invalid;
	}

	public String getRemark() {
		return remark;
	}

	public String getSeq() {
		return seq;
	}

	public String getUpDictId() {
		return upDictId;
	}

	public String getUpGroupId() {
		return upGroupId;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Setters accept any text, including null. seq stays a string, so sorting by it as text puts
	 * "10" before "9" unless the caller parses it first.
	 */
	public void setChs(String chs) {
		this.chs = chs;
	}

	public void setDictId(String dictId) {
		this.dictId = dictId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setInvalid(String invalid) {
		this.invalid = invalid;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setUpDictId(String upDictId) {
		this.upDictId = upDictId;
	}

	public void setUpGroupId(String upGroupId) {
		this.upGroupId = upGroupId;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
