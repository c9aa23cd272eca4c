/*
 * Click listener that only cancels the given dialog; it sends no request and leaves the blood
 * sugar tail view's list unchanged.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class BloodSugarDialogCancelListener implements OnClickListener {

	final BloodSugarTailView view;
	private final Dialog dialog;

	BloodSugarDialogCancelListener(BloodSugarTailView bloodSugarTailView,
			Dialog dialog) {
		this.view = bloodSugarTailView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
	
}
