/*
 * Ends a LeaveMessageExceptionActivity recording when its time runs out. onFinish cancels
 * recordTimer, calls stopRecording, restores the record button background, hides the recording
 * hint and popup, and stores the elapsed whole seconds in recordDuration; ticks do nothing.
 */
package com.renverix.health.doctor;

import android.os.CountDownTimer;
import android.view.View;

class LeaveMessageExceptionTimer extends CountDownTimer {

    final LeaveMessageExceptionActivity activity;

    public LeaveMessageExceptionTimer(LeaveMessageExceptionActivity activity,
            long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.recordTimer.cancel();
        activity.stopRecording();
        activity.sayVoiceLayout
                .setBackgroundResource(R.drawable.normal_btn);
        activity.recordingHint.setVisibility(View.GONE);
        activity.recordEndTime = System.currentTimeMillis();
        // Wall-clock difference truncated to seconds, so 60,900 ms gives 60.
        activity.recordDuration = (int) ((activity.recordEndTime - activity.recordStartTime) / 1000);
        activity.popupView.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
