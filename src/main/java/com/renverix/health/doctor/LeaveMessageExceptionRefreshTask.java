/*
 * Runnable that calls the activity's stopRecording, so the stop can be posted to a handler rather
 * than called inline.
 */
package com.renverix.health.doctor;

class LeaveMessageExceptionRefreshTask implements Runnable {

    final LeaveMessageExceptionActivity activity;

    LeaveMessageExceptionRefreshTask(LeaveMessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopRecording();
    }
}
