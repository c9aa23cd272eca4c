/*
 * Single-method listener that receives the boolean value a state changed to.
 */
package com.renverix.health.doctor.assistant.chart;

public interface BooleanCallback {
	void onStateChanged2(boolean changedTo);
}
