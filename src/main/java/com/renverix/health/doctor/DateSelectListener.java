/*
 * Receives the date chosen in a picker and stores it on the activity as selectedDate, parsed with
 * the yyyy-MM-dd pattern. It then resets page to 0 and reloads records with the stored condition
 * id in the third, date-range argument.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.OnDatePickedListener;

class DateSelectListener implements OnDatePickedListener {
	final MyConsultDoctorActivity activity;
	private final String type;

	DateSelectListener(MyConsultDoctorActivity myConsultDoctorActivity, String id) {
		activity = myConsultDoctorActivity;
		type = id;
	}

	@Override
	public void onDatePicked(String date) {
		activity.selectedDate = DateUtil.parseOrNow(date, "yyyy-MM-dd");
		activity.page = 0;
		activity.loadRecords("", "", type);
	}
}
