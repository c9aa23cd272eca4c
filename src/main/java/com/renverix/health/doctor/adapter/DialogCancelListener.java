/*
 * Cancels the given dialog when clicked; MyPriceAdapter uses it for the cancel button of its
 * delete dialog.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final MyPriceAdapter adapter;
	private final Dialog dialog;

	DialogCancelListener(MyPriceAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.cancel();
	}
}
