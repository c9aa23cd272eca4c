/*
 * Wraps EditReportActivity.resetVoiceRecord in a Runnable, so the reset can be posted or
 * scheduled.
 */
package com.renverix.health.doctor;

class ReportRefreshRunnable implements Runnable {
	final EditReportActivity activity;

	ReportRefreshRunnable(EditReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.resetVoiceRecord();
	}
}
