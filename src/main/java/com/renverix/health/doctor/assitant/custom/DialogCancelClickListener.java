/*
 * Click listener that only cancels the given dialog for the blood pressure tail view; no request
 * is sent and the list stays as it was.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DialogCancelClickListener implements OnClickListener {
	final BloodPressureTailView view;
	private final Dialog dialog;

	DialogCancelClickListener(BloodPressureTailView bloodPressureTailView,
			Dialog dialog) {
		this.view = bloodPressureTailView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
