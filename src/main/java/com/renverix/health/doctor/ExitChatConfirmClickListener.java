/*
 * Click listener that finishes DoctorChatActivity and then cancels the dialog, closing both the
 * screen and the dialog with one tap.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class ExitChatConfirmClickListener implements View.OnClickListener {

	final DoctorChatActivity activity;
	private final Dialog dialog;

	ExitChatConfirmClickListener(DoctorChatActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		dialog.cancel();
	}

}
