package com.renverix.health.doctor;

/**
 * Samples the recorder level once, updates the volume icon, then posts checkIfRecordInitOkTask
 * after 300 ms.
 */
class LeaveMessageAllSayVolumeUpdater implements Runnable {
    final LeaveMessageAllSayActivity activity;
    
    LeaveMessageAllSayVolumeUpdater(LeaveMessageAllSayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        double amplitude = activity.voiceRecorder.getAmplitude();
        activity.updateMicStatus(amplitude);
        activity.micImageHandler.postDelayed(activity.checkIfRecordInitOkTask, 300);
    }
}
