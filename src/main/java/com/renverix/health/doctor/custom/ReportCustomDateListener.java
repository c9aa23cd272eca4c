/*
 * Turns a picked date into a single-day report filter: start and end both become that date,
 * reportType becomes "3", the date label shows it, and the first page reloads.
 */
package com.renverix.health.doctor.custom;

import com.renverix.health.doctor.util.OnDatePickedListener;

class ReportCustomDateListener implements OnDatePickedListener {
	ReportCustomDateListener(MyReportLinear myReportLinear) {
		this.owner  = myReportLinear;
	}

	final MyReportLinear owner;

	@Override
	public void onDatePicked(String sDate) {
		owner.startDate = sDate;
		owner.endDate = owner.startDate;
		owner.reportType = "3";
		owner.dateText.setText(owner.startDate);
		owner.reloadFirstPage();
	}
}
