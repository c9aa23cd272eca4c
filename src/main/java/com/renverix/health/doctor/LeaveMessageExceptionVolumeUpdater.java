/*
 * Samples the recorder's amplitude once and passes it to updateVolume, then posts the activity's
 * hintRunnable on its handler to run 300 ms later.
 */
package com.renverix.health.doctor;

class LeaveMessageExceptionVolumeUpdater implements Runnable {

    final LeaveMessageExceptionActivity activity;

    LeaveMessageExceptionVolumeUpdater(LeaveMessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        double ratio = activity.recorder.getAmplitude();
        activity.updateVolume(ratio);
        activity.handler.postDelayed(activity.hintRunnable, 300);
    }
}
