package com.renverix.health.doctor.assitant.custom;

/**
 * Adds one to pendingCount every 12 ms until it reaches target, with one handler message per step.
 * It stops early once a newer report has replaced it as the report's animator.
 * Going from 40 to 60 takes about 240 ms.
 */
class BraceletProgressThread extends Thread {

    final BraceletReport report;
    private final int target;

    BraceletProgressThread(BraceletReport report, int target) {
        this.report = report;
        this.target = target;
    }

    @Override
    public void run() {
        while (report.animator == this && report.pendingCount < target) {
            report.pendingCount++;
            if (report.pendingCount > 100) {
                report.pendingCount = target;
            }
            try {
                Thread.sleep(12);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            report.handler.sendMessage(report.handler.obtainMessage());
        }
    }
}
