/*
 * Ends a voice recording on the report screen when the countdown runs out. It stops the activity's
 * timer, resets recording, hides the recording views and stores the elapsed length. Ticks do
 * nothing.
 */
package com.renverix.health.doctor;

import android.os.CountDownTimer;
import android.view.View;

/**
 * 计时器
 *
 */
class EditReportCountdownTimer extends CountDownTimer {
	
	final EditReportActivity activity;

	public EditReportCountdownTimer(EditReportActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.countDownTimer.cancel();
		
		activity.resetVoiceRecord();
        activity.voiceButtonLayout.setBackgroundResource(R.drawable.normal_btn);
        activity.voiceRecordingLayout.setVisibility(View.GONE);
        activity.recordEndTime = System.currentTimeMillis();
		// The length is truncated to whole seconds, and recordStartTime must have been set when
		// recording began. For example, a start of 10,000 ms and an end of 69,800 ms give 59.
		activity.voiceLength = (int) ((activity.recordEndTime - activity.recordStartTime) / 1000L);
        activity.voicePopupView.setVisibility(View.GONE);
	}

	@Override
	public void onTick(long arg0) {
		
	}
	
	

}
