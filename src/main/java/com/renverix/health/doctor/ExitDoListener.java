/*
 * Click handler that finishes MyDoActivity and then cancels the dialog passed in at construction.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class ExitDoListener implements View.OnClickListener {

	final MyDoActivity activity;
	private final Dialog dialog;

	ExitDoListener(MyDoActivity myDoActivity, Dialog d) {
		activity = myDoActivity;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		dialog.cancel();
	}

}
