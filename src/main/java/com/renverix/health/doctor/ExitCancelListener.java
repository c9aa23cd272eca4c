/*
 * Click handler that finishes MyCenterActivity and then cancels the dialog it was given, so one
 * click closes both.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class ExitCancelListener implements View.OnClickListener {
	final MyCenterActivity activity;
	private final Dialog dialog;

	ExitCancelListener(MyCenterActivity myCenterActivity, Dialog d) {
		activity = myCenterActivity;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		dialog.cancel();
	}
}
