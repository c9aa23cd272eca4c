/*
 * Date picker dialog whose title shows the year and month with 年 and 月. The title is set at
 * construction and again on every date change, and onStop is empty, so the superclass stop
 * handling does not run.
 */
package com.renverix.health.doctor.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * 带标题的日期选择
 * 
 */
class TitledDatePickerDialog extends DatePickerDialog {
	public TitledDatePickerDialog(Context context,
			OnDateSetListener callBack, int year, // 存放时间的int值
			int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		// The month comes in 0-based, so one is added: monthOfYear 0 gives a title ending in 1月.
		setTitle(new StringBuilder().append(year).append("年")
				.append(monthOfYear + 1).append("月"));
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		super.onDateChanged(view, year, monthOfYear, dayOfMonth);
		setTitle(new StringBuilder().append(year).append("年")
				.append(monthOfYear + 1).append("月"));
	}

	@Override
	protected void onStop() {
	}
}
