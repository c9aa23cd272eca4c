/*
 * Click handler that only cancels the given dialog and leaves CheckDoctorActivity open.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final CheckDoctorActivity activity;
	private final Dialog dialog;

	DialogDismissClickListener(CheckDoctorActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
