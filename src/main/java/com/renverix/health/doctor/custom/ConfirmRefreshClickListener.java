/*
 * Dialog button handler that sets the owning MyDoUserLinear's loading flag, asks it to reload, and
 * then cancels the dialog.
 */
package com.renverix.health.doctor.custom;

import android.app.Dialog;
import android.view.View;

class ConfirmRefreshClickListener implements View.OnClickListener {
	ConfirmRefreshClickListener(MyDoUserLinear myDoUserLinear, Dialog dialog) {
		this.owner = myDoUserLinear;
		this.dialog=dialog;
	}

	final MyDoUserLinear owner;
	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		// DoctorCheckCallback dismisses the loading dialog only while this flag is true.
		owner.loading = true;
		owner.reload();
		dialog.cancel();
	}
}
