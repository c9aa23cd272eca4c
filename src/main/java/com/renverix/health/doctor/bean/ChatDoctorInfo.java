/*
 * Serializable record of one consultation, the element type of the result arrays in AskListInfo
 * and ChatListInfo. It holds 15 of Ask's 16 fields under the same names, has dutyTime where Ask
 * has dutyDate, and adds age, sex, roundCount, drName and contentType. Every field is a public
 * string whose getter and setter only read or assign it.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class ChatDoctorInfo implements Serializable{

	/**
	 * Age is a string, so no range or number check applies; any text is kept.
	 */
	public String age;
	public String askDate;
	public String sex;
	/**
	 * A count held as text: arithmetic needs parsing first, and Integer.parseInt throws on null or
	 * empty.
	 */
	public String roundCount;
	/**
	 * Ask names this dutyDate, so copying between the two classes must map it by hand.
	 */
	public String dutyTime;
	public String name;
	public String pid;
	public String drId;
	public String drName;
	public String userId;
	public String userName;
	public String isValid;
	public String deptId;
	/**
	 * ChatInfo has a contentType field too; the two objects keep separate values.
	 */
	public String contentType;
	public String askId;
	public String deptName;
	public String feeType;
	public String grade;
	public String consMode;
	public String askState;
	public String illnessDesc;

	/**
	 * Getters return the stored reference, or null if it was never set.
	 */
	public String getAge() {
		return age;
	}

	public String getAskDate() {
		return askDate;
	}

	public String getAskId() {
		return askId;
	}

	public String getAskState() {
		return askState;
	}

	public String getConsMode() {
		return consMode;
	}

	public String getContentType() {
		return contentType;
	}

	public String getDeptId() {
		return deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getDrId() {
		return drId;
	}

	public String getDrName() {
		return drName;
	}

	public String getDutyTime() {
		return dutyTime;
	}

	public String getFeeType() {
		return feeType;
	}

	public String getGrade() {
		return grade;
	}

	public String getIllnessDesc() {
		return illnessDesc;
	}

	public String getIsValid() {
		return isValid;
	}

	public String getName() {
		return name;
	}

	public String getPid() {
		return pid;
	}

	public String getRoundCount() {
		return roundCount;
	}

	public String getSex() {
		return sex;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Setters accept null and overwrite without checks; assigning the public field directly has
	 * the same effect.
	 */
	public void setAge(String age) {
		this.age = age;
	}

	public void setAskDate(String askDate) {
		this.askDate = askDate;
	}

	public void setAskId(String askId) {
		this.askId = askId;
	}

	public void setAskState(String askState) {
		this.askState = askState;
	}

	public void setConsMode(String consMode) {
		this.consMode = consMode;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setDrId(String drId) {
		this.drId = drId;
	}

	public void setDrName(String drName) {
		this.drName = drName;
	}

	public void setDutyTime(String dutyTime) {
		this.dutyTime = dutyTime;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setIllnessDesc(String illnessDesc) {
		this.illnessDesc = illnessDesc;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setRoundCount(String roundCount) {
		this.roundCount = roundCount;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
