/*
 * Holds two status flags as Strings rather than booleans. Each stays null until set and is
 * returned exactly as stored, with no parsing.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class FreeCheckInfo implements Serializable {

	// 是否超时
	public String timeOut;
	// 是否回答了问题
	public String hasAnswered;
	
	public String getHasAnswered() {
		return hasAnswered;
	}
	public String getTimeOut() {
		return timeOut;
	}
	public void setHasAnswered(String hasAnswered) {
		this.hasAnswered = hasAnswered;
	}
	public void setTimeOut(String timeOut) {
		this.timeOut = timeOut;
	}
	
	
}
