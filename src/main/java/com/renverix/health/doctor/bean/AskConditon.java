/*
 * Serializable id and name pair of public strings, with fixed serialVersionUID 1.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class AskConditon implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
}
