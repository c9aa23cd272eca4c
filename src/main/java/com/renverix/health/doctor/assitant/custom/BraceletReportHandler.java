/*
 * Runs on the handler's looper thread for each message the progress thread posts. It copies the
 * current pendingCount into the progress bar and the displayed value.
 */
package com.renverix.health.doctor.assitant.custom;

import android.os.Handler;
import android.os.Message;

class BraceletReportHandler extends Handler {

    final BraceletReport report;

    BraceletReportHandler(BraceletReport report) {
        this.report = report;
    }

    @Override
    public void handleMessage(Message msg) {
        report.progressBar.setProgress( report.pendingCount);
        report.setProgressValue(report.pendingCount);
    }
}
