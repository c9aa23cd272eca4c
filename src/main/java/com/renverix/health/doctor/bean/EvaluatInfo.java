/*
 * Holds five rating values as text under a fixed serialVersionUID of 1. Adding or removing fields
 * therefore does not by itself change the identifier that older serialized instances are checked
 * against.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class EvaluatInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Returns the constant 1L and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getResponse() {
		return response;
	}
	public String getMajor() {
		return major;
	}
	public String getManner() {
		return manner;
	}
	public String getTimes() {
		return times;
	}
	public String getComprehensive() {
		return comprehensive;
	}
	public void setResponse(String response) {
		this.response = response;
	}
	public void setMajor(String major) {
		this.major = major;
	}
	public void setManner(String manner) {
		this.manner = manner;
	}
	public void setTimes(String times) {
		this.times = times;
	}
	public void setComprehensive(String comprehensive) {
		this.comprehensive = comprehensive;
	}
	/**
	 * Scores are stored as strings with no range or numeric check.
	 */
	public String response	;
	public String major	;
	public String manner	;
	public String times	;
	public String comprehensive	;
}
