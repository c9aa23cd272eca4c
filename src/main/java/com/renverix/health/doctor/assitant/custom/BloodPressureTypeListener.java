/*
 * Receives the string type code sent by tapped header sections.
 */
package com.renverix.health.doctor.assitant.custom;

public interface BloodPressureTypeListener {
	public void onTypeSelected(String type);
}
