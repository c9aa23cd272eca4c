/*
 * Handles a row's ignore text by opening the adapter's confirmation dialog for the ExceptionInfo
 * bound to that row.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

import com.renverix.health.doctor.bean.ExceptionInfo;

class ExceptionIgnoreListener implements View.OnClickListener
{

	final ExceptionAdapter adapter;
	ExceptionIgnoreListener(ExceptionAdapter a, ExceptionInfo exceptionInfo)
	{
		this.adapter = a;
		this.info = exceptionInfo;
	}
	
	private final ExceptionInfo info;
	
	 @Override
     public void onClick(View v)
     {
		 adapter.showIgnoreDialog(info);
     }
}
