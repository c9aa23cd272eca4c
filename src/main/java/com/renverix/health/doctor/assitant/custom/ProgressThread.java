/*
 * Background counter for a PedometerReport. Every 12 ms it raises the report's pendingCount toward
 * limit and posts an empty message to the report's handler. It stops when the count reaches limit
 * or when the report's animator is no longer this thread.
 */
package com.renverix.health.doctor.assitant.custom;

class ProgressThread extends Thread {
	private final int limit;
	final PedometerReport report;

	ProgressThread(final PedometerReport report, final int limit) {
		super();
		this.report = report;
		this.limit = limit;
	}

	@Override
	public void run() {
		while (report.animator == this && report.pendingCount < limit) {
			report.pendingCount++;
			// Once the count passes 100 it jumps straight to limit, which ends the loop after this
			// message. For example, with limit 250 the count runs 1 to 100, then 101 becomes 250.
			if (report.pendingCount > 100) report.pendingCount = limit;
			try {
				Thread.sleep(12);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
			report.handler.sendMessage(report.handler.obtainMessage());
		}
	}
}
