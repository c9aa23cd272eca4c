/*
 * Hides LeaveMessageAllSayActivity's too-short hint and recording popup and clears its tooShort
 * flag, which LeaveMessageAllSayShowHintTask checks before showing the recording hint.
 */
package com.renverix.health.doctor;

import android.view.View;

class LeaveMessageAllSayHideTask implements Runnable {
    final LeaveMessageAllSayActivity activity;
    
    LeaveMessageAllSayHideTask(LeaveMessageAllSayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tooShortHintLayout.setVisibility(View.GONE);
        activity.rc_popup.setVisibility(View.GONE);
        activity.tooShort = false;
    }
}
