/*
 * Holds only drId as a public string with no accessors, so callers read and write it directly.
 */
package com.renverix.health.doctor.bean;

public class RegisterInfo {
	public String	drId;
}
