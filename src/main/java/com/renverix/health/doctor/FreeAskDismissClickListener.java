/*
 * Click handler that cancels the dialog it was given and leaves the free-question screen open,
 * unlike the exit listener, which also finishes the screen.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

/**
 * 取消对话框
 *
 */
class FreeAskDismissClickListener implements View.OnClickListener {
	
	final FreeAskActivity activity;
	private final  Dialog dialog;
	
	FreeAskDismissClickListener(FreeAskActivity activity,Dialog dialog) {
		this.activity = activity;
		this.dialog  = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
	
	

}
