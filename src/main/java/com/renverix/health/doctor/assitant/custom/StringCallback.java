/*
 * Single-method callback that delivers one string value to its implementer.
 */
package com.renverix.health.doctor.assitant.custom;

public interface StringCallback {
	void onValue(String value);
}
