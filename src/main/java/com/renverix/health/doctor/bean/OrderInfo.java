/*
 * Carries one order as flat string fields, grouped by the inline comments into order and product
 * data, doctor details and refund data. All fields are public and each also has a getter and
 * setter that reads or writes it directly, without validation, defaults or conversion, so every
 * field is null until set. It implements Serializable without declaring an id, so the JVM computes
 * one from the class shape; adding or removing a field changes it and previously serialized copies
 * no longer read back.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/**订单信息*/
public class OrderInfo implements Serializable {
	public String userId;
	public String ordId;
	public String pid;
	public String drId;

	/**
	 * The state is a raw string; no set of allowed values is checked here.
	 */
	public String ordState;
	public String mod;
	/**
	 * Times are stored in whatever text form they arrive in; nothing here parses or compares them.
	 */
	public String createTime;
	public String payTime;
	public String payType;
	/**
	 * The amount is text, so any sum or comparison needs parsing first; as strings, "10.00" sorts
	 * before "9.50".
	 */
	public String payMoney;
	public String updateTime;
	// 产品名称
	public String name;
	public String grade;
	public String hasCount;
	public String validateInfo;
	
	
	//医生信息
	public String hospitalName;
	/**
	 * Like hospitalName above, these doctor details sit directly on the order object rather than
	 * in a nested bean, so they travel with each order.
	 */
	public String deptName;
	public String nickName;
	public String imagePath;
	public String askCount;
	public String comprehensive;
	public String sex;
	public String acctNbr;
	public String birthday;
	public String unorderTime;
	//退款
	public String reason;
	/**
	 * ordNo is a separate field from ordId, and nothing here keeps the two in step.
	 */
	public String ordNo;
	public String arefundTime;
	public String srefundTime;
	
	/**
	 * Accessors are listed alphabetically by field name, not in declaration order.
	 */
	public String getAcctNbr() {
		return acctNbr;
	}
	public String getArefundTime() {
		return arefundTime;
	}
	public String getAskCount() {
		return askCount;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getComprehensive() {
		return comprehensive;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getDeptName() {
		return deptName;
	}
	public String getDrId() {
		return drId;
	}
	public String getGrade() {
		return grade;
	}
	public String getHasCount() {
		return hasCount;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getMod() {
		return mod;
	}
	public String getName() {
		return name;
	}
	public String getNickName() {
		return nickName;
	}
	public String getOrdId() {
		return ordId;
	}
	public String getOrdNo() {
		return ordNo;
	}
	public String getOrdState() {
		return ordState;
	}
	public String getPayMoney() {
		return payMoney;
	}
	public String getPayTime() {
		return payTime;
	}
	public String getPayType() {
		return payType;
	}
	public String getPid() {
		return pid;
	}
	public String getReason() {
		return reason;
	}
	public String getSex() {
		return sex;
	}
	public String getSrefundTime() {
		return srefundTime;
	}
	public String getUnorderTime() {
		return unorderTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getUserId() {
		return userId;
	}
	public String getValidateInfo() {
		return validateInfo;
	}
	/**
	 * Setters store whatever is passed, including null or empty strings.
	 */
	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}
	public void setArefundTime(String arefundTime) {
		this.arefundTime = arefundTime;
	}
	public void setAskCount(String askCount) {
		this.askCount = askCount;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setComprehensive(String comprehensive) {
		this.comprehensive = comprehensive;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public void setDrId(String drId) {
		this.drId = drId;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setHasCount(String hasCount) {
		this.hasCount = hasCount;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setMod(String mod) {
		this.mod = mod;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setOrdId(String ordId) {
		this.ordId = ordId;
	}
	public void setOrdNo(String ordNo) {
		this.ordNo = ordNo;
	}
	public void setOrdState(String ordState) {
		this.ordState = ordState;
	}
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setSrefundTime(String srefundTime) {
		this.srefundTime = srefundTime;
	}
	public void setUnorderTime(String unorderTime) {
		this.unorderTime = unorderTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setValidateInfo(String validateInfo) {
		this.validateInfo = validateInfo;
	}
}
