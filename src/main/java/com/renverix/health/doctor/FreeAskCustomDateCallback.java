/*
 * Applies one picked day as the filter on the free-question screen: start and end are both set to
 * that date, state becomes "3", the label shows the date and the list refreshes.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.OnDatePickedListener;

/**
 * 获取自定义日期
 *
 */
class FreeAskCustomDateCallback implements OnDatePickedListener {
	
	final FreeAskActivity activity;
	
	FreeAskCustomDateCallback(FreeAskActivity activity) {
		this.activity =  activity;
	}

	@Override
	public void onDatePicked(String endDate) {
		activity.startDate = endDate;
		activity.endDate =  activity.startDate;
		activity.state = "3";
		activity.dateText.setText(endDate);
		activity.refresh();
	}
	

}
