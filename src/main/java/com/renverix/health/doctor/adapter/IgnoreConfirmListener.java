/*
 * Confirms the ignore dialog. It passes the record's user id to the adapter's MyExceptionLinear
 * through cancelException, then cancels the dialog, so the dialog closes only after that call
 * returns without throwing.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;

import com.renverix.health.doctor.bean.ExceptionInfo;

class IgnoreConfirmListener implements View.OnClickListener
{
	final ExceptionAdapter adapter;
	private final Dialog dialog;
	IgnoreConfirmListener(ExceptionAdapter exceptionAdapter, ExceptionInfo info, Dialog dialog)
	{
		this.adapter = exceptionAdapter;
		this.info = info;
		this.dialog = dialog;
	}
	
	private final ExceptionInfo info;
	
	 @Override
	 public void onClick(View v)
	 {
		adapter.exceptionLayout.cancelException(info.getUserId());
		dialog.cancel();
	 }

}
