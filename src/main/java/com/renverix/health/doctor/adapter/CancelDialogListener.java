/*
 * Handles the ignore dialog's "no" button: it cancels the dialog it was given and does nothing
 * else.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener
{
	
	final ExceptionAdapter adapter;
	
	CancelDialogListener(ExceptionAdapter exceptionAdapter, Dialog dialog)
	{
		this.adapter = exceptionAdapter;
		this.dialog = dialog;
	}
	
	private final Dialog dialog;
	
	@Override
	 public void onClick(View v)
	 {
		 dialog.cancel();
	 }

}
