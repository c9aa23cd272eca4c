/*
 * Click listener that cancels the given dialog and leaves CompleteDoctorActivity open.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener2 implements View.OnClickListener {

	final CompleteDoctorActivity activity;
	private final Dialog dialog;

	CancelDialogClickListener2(CompleteDoctorActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Using cancel() rather than dismiss() also fires the dialog's cancel listener, if one is
		// set.
		dialog.cancel();
	}

}
