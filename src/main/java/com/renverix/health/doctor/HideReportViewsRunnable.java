/*
 * Hides the report screen's too-short warning and voice popup, and clears tooShort, which
 * ShowReportHintRunnable checks before showing the recording panel.
 */
package com.renverix.health.doctor;

import android.view.View;

class HideReportViewsRunnable implements Runnable {
	final EditReportActivity activity;

	HideReportViewsRunnable(EditReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.voiceTooShortLayout.setVisibility(View.GONE);
		activity.voicePopupView.setVisibility(View.GONE);
		activity.tooShort = false;
	}
}
