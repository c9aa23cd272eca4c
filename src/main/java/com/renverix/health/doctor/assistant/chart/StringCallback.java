/*
 * Single-method listener that receives a string result.
 */
package com.renverix.health.doctor.assistant.chart;

public interface StringCallback {
	void onResult(String resultData);
}
