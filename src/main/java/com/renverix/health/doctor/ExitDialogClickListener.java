/*
 * Click listener that finishes CompleteDoctorActivity and then cancels the dialog, closing both
 * the screen and the dialog with one tap.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {

	final CompleteDoctorActivity activity;
	private final Dialog dialog;

	ExitDialogClickListener(CompleteDoctorActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		dialog.cancel();
	}

}
