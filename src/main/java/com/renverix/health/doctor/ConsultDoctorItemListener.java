/*
 * Item-click listener for a MyConsultDoctorActivity list whose handler is empty, so a tapped row
 * changes no state and opens nothing.
 */
package com.renverix.health.doctor;

import android.view.View;
import android.widget.AdapterView;

class ConsultDoctorItemListener implements AdapterView.OnItemClickListener {
	final MyConsultDoctorActivity activity;

	ConsultDoctorItemListener(MyConsultDoctorActivity myConsultDoctorActivity) {
		activity = myConsultDoctorActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
