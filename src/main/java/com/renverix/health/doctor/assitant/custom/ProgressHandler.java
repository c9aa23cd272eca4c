/*
 * On every message, whatever it contains, copies the report's pendingCount into its progress bar
 * and its progress value, on the thread whose looper runs this handler.
 */
package com.renverix.health.doctor.assitant.custom;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final PedometerReport report;

    ProgressHandler(PedometerReport report) {
        this.report = report;
    }

    @Override
    public void handleMessage(Message msg) {
        this.report.progressBar.setProgress(this.report.pendingCount);
        this.report.setProgressValue(this.report.pendingCount);
    }
}
