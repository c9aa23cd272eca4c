/*
 * Callback for bracelet connection changes, progress values and coded results.
 */
package com.renverix.health.doctor.assitant.custom;

public interface BraceletEventListener {
	void onStateChanged(boolean isConnect);

	void onProgress(int progress);

	void onResult(int code, String message, String name);
}
