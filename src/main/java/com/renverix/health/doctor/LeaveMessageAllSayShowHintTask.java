/*
 * Swaps LeaveMessageAllSayActivity's loading hint for its recording hint unless tooShort is set,
 * so a too-short warning already on screen is not replaced.
 */
package com.renverix.health.doctor;

import android.view.View;

class LeaveMessageAllSayShowHintTask implements Runnable {
    final LeaveMessageAllSayActivity activity;
    
    LeaveMessageAllSayShowHintTask(LeaveMessageAllSayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.tooShort) {
            activity.loadingHintLayout.setVisibility(View.GONE);
            activity.recordingHintLayout.setVisibility(View.VISIBLE);
        }
    }
}
