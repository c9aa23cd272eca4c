/*
 * Hides LeaveMessageExceptionActivity's too-short hint and popup and clears its tooShort flag,
 * which LeaveMessageExceptionShowHintTask checks before showing the recording hint.
 */
package com.renverix.health.doctor;

import android.view.View;

class LeaveMessageExceptionHideTask implements Runnable {

    final LeaveMessageExceptionActivity activity;

    LeaveMessageExceptionHideTask(LeaveMessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tooShortHint.setVisibility(View.GONE);
        activity.popupView.setVisibility(View.GONE);
        activity.tooShort = false;
    }

}
