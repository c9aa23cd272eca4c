/*
 * Runnable that calls the activity's resetRecordingState, so that reset can be posted to a handler
 * rather than called inline.
 */
package com.renverix.health.doctor;

class LeaveMessageAllSayRefreshTask implements Runnable {
    final LeaveMessageAllSayActivity activity;
    
    LeaveMessageAllSayRefreshTask(LeaveMessageAllSayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resetRecordingState();
    }
}
