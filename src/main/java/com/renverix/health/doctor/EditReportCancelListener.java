/*
 * Click handler for a dialog button on the report screen: it finishes the activity first and then
 * cancels the dialog it was built with.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框按钮点击事件：关闭页面并取消对话框
 *
 */
class EditReportCancelListener implements View.OnClickListener {
	
	final EditReportActivity activity;
	private final Dialog dialog;
	
	EditReportCancelListener(EditReportActivity activity, Dialog dialog ) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		
        activity.finish();
        dialog.cancel();
	}

}
