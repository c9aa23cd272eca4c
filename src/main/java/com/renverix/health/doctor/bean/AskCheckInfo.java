/*
 * Serializable wrapper of one string, booleans, read and written through plain accessors without
 * parsing.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class AskCheckInfo implements Serializable{

	public String booleans;

	public String getBooleans() {
		return booleans;
	}

	public void setBooleans(String booleans) {
		this.booleans = booleans;
	}

}
