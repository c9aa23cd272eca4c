/*
 * Holds one user entry with counts, content and a code, all as String values. Each is exposed as a
 * public field and, for all but isVip and two others, through plain getters and setters. The class
 * implements Serializable without a declared serialVersionUID, so the identifier is derived from
 * the class shape and shifts whenever members change.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class ExceptionInfo implements Serializable {
	public String userId ;
	public String imagePath ;
	public String userName ;
	/**
	 * isVip has no getter or setter and is reached only through the public field.
	 */
	public String isVip ;
	public String sex ;
	public String birthday ;
	public String acctNbr ;
	/**
	 * weekCount and monthCount are independent strings. Nothing parses or relates them, so values
	 * such as "3" and "03" stay distinct.
	 */
	public String weekCount;
	public String monthCount;
	public String createTime ;
	public String content ;
	public String serverCode ;
	public String getUserId() {
		return userId;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getUserName() {
		return userName;
	}
	public String getSex() {
		return sex;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getAcctNbr() {
		return acctNbr;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getContent() {
		return content;
	}
	public String getServerCode() {
		return serverCode;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}
	public String getWeekCount() {
		return weekCount;
	}
	public String getMonthCount() {
		return monthCount;
	}
	public void setWeekCount(String weekCount) {
		this.weekCount = weekCount;
	}
	public void setMonthCount(String monthCount) {
		this.monthCount = monthCount;
	}
}
