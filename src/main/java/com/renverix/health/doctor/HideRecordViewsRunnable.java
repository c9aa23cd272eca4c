/*
 * Hides the too-short warning and the recording popup on the chat screen, and clears tooShortFlag
 * so ShowRecordHintRunnable can show the recording panel again.
 */
package com.renverix.health.doctor;

import android.view.View;

class HideRecordViewsRunnable implements Runnable {
	final DoctorChatActivity activity;

	HideRecordViewsRunnable(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.tooShortLayout.setVisibility(View.GONE);
		activity.popupView.setVisibility(View.GONE);
		activity.tooShortFlag = false;
	}
}
