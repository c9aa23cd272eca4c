/*
 * Click handler for a dialog button that cancels the dialog and changes nothing on the
 * MyExceptionLinear it was built with.
 */
package com.renverix.health.doctor.custom;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	DialogCancelClickListener(MyExceptionLinear myExceptionLinear, Dialog dialog) {
		this.owner = myExceptionLinear;
		this.dialog=dialog;
	}

	final MyExceptionLinear owner;
	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
