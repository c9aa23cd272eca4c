package com.renverix.health.doctor;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Caps recording length. onTick is empty, so only onFinish matters; when time runs out it stops
 * recording and hides the UI.
 */
class LeaveMessageAllSayTimer extends CountDownTimer {
    final LeaveMessageAllSayActivity activity;
    
    public LeaveMessageAllSayTimer(LeaveMessageAllSayActivity activity, long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        activity.countDownTimer.cancel();
        activity.resetRecordingState();
        activity.sayVoiceButton.setBackgroundResource(R.drawable.normal_btn);
        activity.recordingHintLayout.setVisibility(View.GONE);
        activity.recordEndTime = System.currentTimeMillis();
        // Whole seconds, truncated: a 59 800 ms recording gives 59.
        activity.recordSeconds = (int) ((activity.recordEndTime - activity.recordStartTime)/1000);
        activity.popupView.setVisibility(View.GONE);
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        
    }
}
