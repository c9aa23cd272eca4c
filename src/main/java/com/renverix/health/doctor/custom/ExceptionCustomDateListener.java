/*
 * Turns a date from the picker into a single-day filter: start and end both become that date,
 * status becomes "3", the date label shows it, and the first page reloads.
 */
package com.renverix.health.doctor.custom;

import com.renverix.health.doctor.util.OnDatePickedListener;

class ExceptionCustomDateListener implements OnDatePickedListener {
	ExceptionCustomDateListener(MyExceptionLinear myExceptionLinear) {
		this.owner = myExceptionLinear;
	}

	final MyExceptionLinear owner;

	@Override
	public void onDatePicked(String sDate) {
		// Setting endDate equal to startDate makes the range cover exactly one day.
		owner.startDate = sDate;
		owner.endDate = owner.startDate;
		owner.status = "3";
		owner.dateText.setText(owner.startDate);
		owner.reloadFirstPage();
	}
}
