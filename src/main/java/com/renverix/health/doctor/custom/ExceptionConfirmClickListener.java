/*
 * Dialog confirm handler that asks the owning MyExceptionLinear to cancel the exceptions listed in
 * its selectedIds, and only after that closes the dialog.
 */
package com.renverix.health.doctor.custom;

import android.app.Dialog;
import android.view.View;

class ExceptionConfirmClickListener implements View.OnClickListener {
	ExceptionConfirmClickListener(MyExceptionLinear myExceptionLinear, Dialog dialog) {
		this.owner = myExceptionLinear;
		this.dialog=dialog;
	}

	final MyExceptionLinear owner;
	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		owner.cancelException(owner.selectedIds);
		dialog.cancel();
	}
}
