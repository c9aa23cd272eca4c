/*
 * Serializable record of one message in a consultation thread, the element type of
 * ChatInfoList.cstDiscuList. Besides the message itself (talkTime, talkContent, talkType,
 * contentType, imagePath, drImagePath) it repeats patient and account details on each message.
 * Every field is a public string with a getter and setter that only read or assign it.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable{

	/**
	 * Shares its name with askId in Ask and ChatDoctorInfo.
	 */
	public String askId;
	public String talkTime;
	public String talkContent;
	public String imagePath;
	public String userId;
	public String contentType;
	public String drImagePath;
	/**
	 * comprehensive and acctNbr also exist on ChatInfoList; values here are separate and nothing
	 * keeps the two in step.
	 */
	public String comprehensive;
	public String talkType;
	public String lgth;
	public String acctNbr;
	/**
	 * name, patientName and userName are three separate fields; setting one leaves the others as
	 * they were.
	 */
	public String name;
	/**
	 * isValid, isVip and isLook are text, not booleans: tests must compare strings with equals,
	 * and null matches no value.
	 */
	public String isValid;
	/**
	 * age and birthday are stored independently; nothing here derives one from the other.
	 */
	public String age;
	public String patientName;
	public String userName;
	/**
	 * sex and userSex are likewise separate, each set only by its own setter.
	 */
	public String sex;
	public String userSex;
	public String isVip;
	public String isLook;
	public String birthday;
	public String discuId;

	/**
	 * Accessors below neither copy nor check values; a null field comes back as null.
	 */
	public String getAcctNbr() {
		return acctNbr;
	}

	public String getAge() {
		return age;
	}

	public String getAskId() {
		return askId;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getComprehensive() {
		return comprehensive;
	}

	public String getContentType() {
		return contentType;
	}

	public String getDiscuId() {
		return discuId;
	}

	public String getDrImagePath() {
		return drImagePath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getIsLook() {
		return isLook;
	}

	public String getIsValid() {
		return isValid;
	}

	public String getIsVip() {
		return isVip;
	}

	public String getLgth() {
		return lgth;
	}

	public String getName() {
		return name;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getSex() {
		return sex;
	}

	public String getTalkContent() {
		return talkContent;
	}

	public String getTalkTime() {
		return talkTime;
	}

	public String getTalkType() {
		return talkType;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setAskId(String askId) {
		this.askId = askId;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setComprehensive(String comprehensive) {
		this.comprehensive = comprehensive;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setDiscuId(String discuId) {
		this.discuId = discuId;
	}

	public void setDrImagePath(String drImagePath) {
		this.drImagePath = drImagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setIsLook(String isLook) {
		this.isLook = isLook;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}

	public void setLgth(String lgth) {
		this.lgth = lgth;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setTalkContent(String talkContent) {
		this.talkContent = talkContent;
	}

	public void setTalkTime(String talkTime) {
		this.talkTime = talkTime;
	}

	public void setTalkType(String talkType) {
		this.talkType = talkType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}
}
