/*
 * Carries one medication reminder record: a drug name, a member number and name, an id, a reminder
 * time and text, two type fields and eight isOpen strings. Every field is a public String with a
 * plain getter and setter. Callers may use either the field or its accessors, and both touch the
 * same value.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class HaveMedicneInfo implements Serializable {

	//药品名称
   public  String name;
   
   //用户id
   public String mbrNo;
   
   //用户名字
   public String mbrName;
   public String id;
   /**
    * isOpen and isOpen1 through isOpen7 are separate strings. Nothing here ties them together or
    * limits which values they may hold.
    */
   public String isOpen;
   public String isOpen1;
   public String isOpen2;
   public String isOpen3;
   public String isOpen4;
   public String isOpen5;
   public String isOpen6;
   public String isOpen7;
   //提醒时间
   public String warnTime;
   public String warnCont;
   /**
    * drugType and type are independent, so setting one leaves the other unchanged.
    */
   public String drugType;
   public String type;
	
	/**
	 * Accessors do no conversion, so warnTime keeps whatever text was set, in whatever format it
	 * came.
	 */
	public String getDrugType() {
	return drugType;
}
public void setDrugType(String drugType) {
	this.drugType = drugType;
}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMbrNo() {
		return mbrNo;
	}
	public void setMbrNo(String mbrNo) {
		this.mbrNo = mbrNo;
	}
	public String getMbrName() {
		return mbrName;
	}
	public void setMbrName(String mbrName) {
		this.mbrName = mbrName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIsOpen() {
		return isOpen;
	}
	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}
	public String getIsOpen1() {
		return isOpen1;
	}
	public void setIsOpen1(String isOpen1) {
		this.isOpen1 = isOpen1;
	}
	public String getIsOpen2() {
		return isOpen2;
	}
	public void setIsOpen2(String isOpen2) {
		this.isOpen2 = isOpen2;
	}
	public String getIsOpen3() {
		return isOpen3;
	}
	public void setIsOpen3(String isOpen3) {
		this.isOpen3 = isOpen3;
	}
	public String getIsOpen4() {
		return isOpen4;
	}
	public void setIsOpen4(String isOpen4) {
		this.isOpen4 = isOpen4;
	}
	public String getIsOpen5() {
		return isOpen5;
	}
	public void setIsOpen5(String isOpen5) {
		this.isOpen5 = isOpen5;
	}
	public String getIsOpen6() {
		return isOpen6;
	}
	public void setIsOpen6(String isOpen6) {
		this.isOpen6 = isOpen6;
	}
	public String getIsOpen7() {
		return isOpen7;
	}
	public void setIsOpen7(String isOpen7) {
		this.isOpen7 = isOpen7;
	}
	public String getWarnTime() {
		return warnTime;
	}
	public void setWarnTime(String warnTime) {
		this.warnTime = warnTime;
	}
	public String getWarnCont() {
		return warnCont;
	}
	public void setWarnCont(String warnCont) {
		this.warnCont = warnCont;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	 
 }
