/*
 * Carries one record as eleven String fields, each with a plain getter and setter that store or
 * return the reference unchanged. The fields are also public, so code can bypass the accessors,
 * and neither path checks or converts anything.
 */
package com.renverix.health.doctor.assitant.bean;

import java.io.Serializable;

/**
 * Being Serializable lets an instance travel through Java serialization. No serialVersionUID is
 * declared, so the runtime derives one from the class shape, and changing the fields changes it.
 */
public class FamilyMemberInfo implements Serializable{	
	
	public String birthDay;
	public String btnCode;
	public String btnCodeName;
	/**
	 * height, waistline and weight are text, so any arithmetic must parse them and cope with null
	 * or non-numeric values.
	 */
	public String height;
	public String isBind;
	public String mbrId;
	public String mbrName;
	public String mbrNo;
	public String sex;
	public String waistline;
	public String weight;
	public String getBirthDay() {
		return birthDay;
	}
	public String getBtnCode() {
		return btnCode;
	}
	public String getBtnCodeName() {
		return btnCodeName;
	}
	public String getHeight() {
		return height;
	}
	public String getIsBind() {
		return isBind;
	}
	public String getMbrId() {
		return mbrId;
	}
	public String getMbrName() {
		return mbrName;
	}
	public String getMbrNo() {
		return mbrNo;
	}
	public String getSex() {
		return sex;
	}
	public String getWaistline() {
		return waistline;
	}
	public String getWeight() {
		return weight;
	}
	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}
	public void setBtnCode(String btnCode) {
		this.btnCode = btnCode;
	}
	public void setBtnCodeName(String btnCodeName) {
		this.btnCodeName = btnCodeName;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}
	public void setMbrId(String mbrId) {
		this.mbrId = mbrId;
	}
	public void setMbrName(String mbrName) {
		this.mbrName = mbrName;
	}
	public void setMbrNo(String mbrNo) {
		this.mbrNo = mbrNo;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setWaistline(String waistline) {
		this.waistline = waistline;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	
	
	
}
