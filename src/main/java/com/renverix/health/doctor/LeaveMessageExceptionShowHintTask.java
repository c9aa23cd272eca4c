/*
 * Swaps LeaveMessageExceptionActivity's loading hint for its recording hint unless tooShort is
 * set, so a too-short warning already on screen is not replaced.
 */
package com.renverix.health.doctor;

import android.view.View;

class LeaveMessageExceptionShowHintTask implements Runnable {

    final LeaveMessageExceptionActivity activity;

    LeaveMessageExceptionShowHintTask(LeaveMessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.tooShort) {
            activity.loadingHint.setVisibility(View.GONE);
            activity.recordingHint.setVisibility(View.VISIBLE);
        }
    }
}
