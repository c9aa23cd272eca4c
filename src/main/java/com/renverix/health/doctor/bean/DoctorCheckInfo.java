/*
 * Holds one record as a flat set of String values with no behaviour beyond storing and returning
 * them. Each value is reachable as a public field and, for all but isVip, through a getter and
 * setter that only read or assign that field, so the two routes reach the same data. Nothing is
 * validated or converted, and every value stays null until something assigns it. The class
 * implements Serializable without declaring serialVersionUID, so the runtime derives that
 * identifier from the class shape.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, adding, removing or retyping a member changes the derived
 * identifier, and instances serialized before the change can no longer be read back.
 */
public class DoctorCheckInfo implements Serializable {

	public String serverPower;
	
	public String userName	;
	public String ordId	;
	public String ordNo	;
	public String pid	;
	public String userId	;
	public String reason	;
	public String deptId	;
	public String drId	;
	public String mod	;
	public String imagePath	;
	public String name	;
	public String nickName	;
	public String sex	;
	public String grade	;
	public String gradeName	;
	public String deptName	;
	public String hospitalName	;
	public String comprehensive	;
	/**
	 * askCount and hasCount are independent strings. Nothing here parses them or relates one to
	 * the other, so each holds exactly what was last assigned.
	 */
	public String askCount	;
	public String hasCount	;
	public String acctNbr	;
	/**
	 * Amounts stay as the text supplied. A payMoney of "12.50" and one of "12.5" remain different
	 * strings, so any sum or comparison needs the caller to parse them first.
	 */
	public String payMoney	;
	public String payTime	;
	/**
	 * unorderTime, like payTime, createTime and updateTime, carries no parsing, so its format is
	 * whatever the producer wrote.
	 */
	public String unorderTime	;
	public String ordState	;
	public String validateState	;
	public String validateInfo	;
	public String createTime	;
	public String updateTime	;
	public String getServerPower() {
		return serverPower;
	}
	public String getUserName() {
		return userName;
	}
	public String getOrdId() {
		return ordId;
	}
	public String getOrdNo() {
		return ordNo;
	}
	public String getPid() {
		return pid;
	}
	public String getUserId() {
		return userId;
	}
	public String getReason() {
		return reason;
	}
	public String getDeptId() {
		return deptId;
	}
	public String getDrId() {
		return drId;
	}
	public String getMod() {
		return mod;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getName() {
		return name;
	}
	public String getNickName() {
		return nickName;
	}
	public String getSex() {
		return sex;
	}
	public String getGrade() {
		return grade;
	}
	public String getGradeName() {
		return gradeName;
	}
	public String getDeptName() {
		return deptName;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public String getComprehensive() {
		return comprehensive;
	}
	public String getAskCount() {
		return askCount;
	}
	public String getHasCount() {
		return hasCount;
	}
	public String getAcctNbr() {
		return acctNbr;
	}
	public String getPayMoney() {
		return payMoney;
	}
	public String getPayTime() {
		return payTime;
	}
	public String getUnorderTime() {
		return unorderTime;
	}
	public String getOrdState() {
		return ordState;
	}
	public String getValidateState() {
		return validateState;
	}
	public String getValidateInfo() {
		return validateInfo;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	/**
	 * These four getters read fields declared at the end of the class. Java resolves instance
	 * fields anywhere in the class body, so their position does not matter.
	 */
	public String getBirthday() {
		return birthday;
	}
	public String getPayType() {
		return payType;
	}
	public String getArefundTime() {
		return arefundTime;
	}
	public String getSrefundTime() {
		return srefundTime;
	}
	/**
	 * Each setter assigns its argument directly, null and empty strings included, with no check or
	 * trimming.
	 */
	public void setServerPower(String serverPower) {
		this.serverPower = serverPower;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setOrdId(String ordId) {
		this.ordId = ordId;
	}
	public void setOrdNo(String ordNo) {
		this.ordNo = ordNo;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public void setDrId(String drId) {
		this.drId = drId;
	}
	public void setMod(String mod) {
		this.mod = mod;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setComprehensive(String comprehensive) {
		this.comprehensive = comprehensive;
	}
	public void setAskCount(String askCount) {
		this.askCount = askCount;
	}
	public void setHasCount(String hasCount) {
		this.hasCount = hasCount;
	}
	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public void setUnorderTime(String unorderTime) {
		this.unorderTime = unorderTime;
	}
	public void setOrdState(String ordState) {
		this.ordState = ordState;
	}
	public void setValidateState(String validateState) {
		this.validateState = validateState;
	}
	public void setValidateInfo(String validateInfo) {
		this.validateInfo = validateInfo;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setArefundTime(String arefundTime) {
		this.arefundTime = arefundTime;
	}
	public void setSrefundTime(String srefundTime) {
		this.srefundTime = srefundTime;
	}
	/**
	 * birthday, payType, isVip, arefundTime and srefundTime are ordinary instance fields even
	 * though they follow the methods.
	 */
	public String birthday	;
	public String payType	;
	/**
	 * isVip has no getter or setter, so it is read and written only through the public field.
	 */
	public String isVip	;
	public String arefundTime	;
	public String srefundTime	;
}
