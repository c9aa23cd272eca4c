/*
 * Click handler that cancels the dialog passed in at construction, with no other effect on
 * MyDoActivity.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class DismissDoListener implements View.OnClickListener {
	final MyDoActivity activity;
	private final Dialog dialog;

	DismissDoListener(MyDoActivity myDoActivity, Dialog d) {
		activity = myDoActivity;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
