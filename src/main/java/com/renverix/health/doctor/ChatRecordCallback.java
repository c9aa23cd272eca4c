/*
 * When the VoidCallback completes, reloads the chat for the current askId with loadingShown set,
 * so ChatInfoCallback ends the load as a pull-to-refresh.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.VoidCallback;

class ChatRecordCallback implements VoidCallback {
	final DoctorChatActivity activity;

	ChatRecordCallback(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
		//Reload chat
		activity.loadingShown = true;
		activity.loadChatById(activity.askId);
	}
}
