/*
 * Date picker dialog that passes its arguments to DatePickerDialog and forwards date changes
 * unchanged. Its onStop is empty, so the superclass stop handling does not run; the month given is
 * 0-based.
 */
package com.renverix.health.doctor.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * 不带标题的日期选择
 * 
 */
class PlainDatePickerDialog extends DatePickerDialog {

	public PlainDatePickerDialog(Context context,
			OnDateSetListener callBack, int year, // 存放时间的int值
			int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
 
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		super.onDateChanged(view, year, monthOfYear, dayOfMonth);
	}

	@Override
	protected void onStop() {
	}
}
