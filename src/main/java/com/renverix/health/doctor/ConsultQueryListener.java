/*
 * Reloads consultation records with all three filter arguments empty; these are the slots
 * ConsultFilterItemListener fills. Page is left unchanged.
 */
package com.renverix.health.doctor;

import android.view.View;

class ConsultQueryListener implements View.OnClickListener {

	final MyConsultDoctorActivity activity;

	ConsultQueryListener(MyConsultDoctorActivity myConsultDoctorActivity) {
		activity = myConsultDoctorActivity;
	}

	@Override
	public void onClick(View v) {
		activity.loadRecords("", "", "");
	}

}
