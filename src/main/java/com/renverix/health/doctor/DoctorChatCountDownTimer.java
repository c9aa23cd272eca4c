/*
 * Ends a voice recording when the countdown runs out: it stops the recorder, restores the voice
 * input background, hides the recording panels and stores the elapsed whole seconds in
 * recordSeconds. Ticks are ignored.
 */
package com.renverix.health.doctor;

import android.os.CountDownTimer;
import android.view.View;

class DoctorChatCountDownTimer extends CountDownTimer {
	final DoctorChatActivity activity;

	public DoctorChatCountDownTimer(DoctorChatActivity activity, long millisInFuture, long
			countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.recordTimer.cancel();
		activity.stopRecord();
		activity.voiceText.setBackgroundResource(R.drawable.input_text_bak3);
		activity.recordingLayout.setVisibility(View.GONE);
		activity.recordEndTime = System.currentTimeMillis();
		// Integer division drops the remainder; for example, 59,800 ms between start and end gives
		// 59.
		activity.recordSeconds = (int)((activity.recordEndTime - activity.recordStartTime) / 1000L);
		activity.chatAdapter.notifyDataSetChanged();
		activity.chatListView.setSelection(activity.chatListView.getCount() - 1);  //Rolls the conversation list to the bottom
		activity.chatAdapter.notifyDataSetChanged();
		activity.popupView.setVisibility(View.GONE);
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
