/*
 * Ends a LeaveMessageAllSayActivity recording when its time runs out. onFinish cancels the
 * activity's timer, resets the recording state, restores the button background, hides the hint and
 * popup, and stores the elapsed whole seconds in count; ticks do nothing.
 */
package com.renverix.health.doctor;

import android.os.CountDownTimer;
import android.view.View;

class LeaveMessageAllSayTimer extends CountDownTimer {
    final LeaveMessageAllSayActivity activity;
    
    public LeaveMessageAllSayTimer(LeaveMessageAllSayActivity activity, long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        activity.timer.cancel();
        activity.resetRecordingState();
        activity.tvSayVoice.setBackgroundResource(R.drawable.normal_btn);
        activity.recordingHintLayout.setVisibility(View.GONE);
        activity.recordEndTime = System.currentTimeMillis();
        // Integer division truncates, so a 59,800 ms recording gives a count of 59.
        activity.count = (int) ((activity.recordEndTime - activity.recordStartTime)/1000);
        activity.rc_popup.setVisibility(View.GONE);
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        
    }
}
