/*
 * Swaps the chat screen's loading panel for the recording panel only while tooShortFlag is clear,
 * so a recording flagged too short does not bring the recording panel back.
 */
package com.renverix.health.doctor;

import android.view.View;

class ShowRecordHintRunnable implements Runnable {
	final DoctorChatActivity activity;

	ShowRecordHintRunnable(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(!activity.tooShortFlag) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.recordingLayout.setVisibility(View.VISIBLE);
		}
	}
}
