/*
 * Runnable that calls DoctorChatActivity.stopRecord() when run, so posting it schedules the
 * recording to stop.
 */
package com.renverix.health.doctor;

class ChatRefreshTask implements Runnable {

	final DoctorChatActivity activity;
	
	ChatRefreshTask(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stopRecord();
	}
}
