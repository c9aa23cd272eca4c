/*
 * Click handler that finishes the free-question screen and then cancels the dialog, so a single
 * tap closes both.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭页面并取消对话框
 *
 */
class FreeAskExitClickListener implements View.OnClickListener {
	
	final FreeAskActivity activity;
	private final  Dialog dialog;
	
	FreeAskExitClickListener(FreeAskActivity activity,Dialog dialog) {
		this.activity = activity;
		this.dialog  = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		dialog.cancel();
	}
	
	

}
