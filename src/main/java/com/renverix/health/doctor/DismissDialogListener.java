/*
 * Click handler that cancels the dialog it was built with and leaves MyCenterActivity as it is.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final MyCenterActivity activity;
	private final Dialog dialog;

	DismissDialogListener(MyCenterActivity myCenterActivity, Dialog d) {
		activity = myCenterActivity;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
