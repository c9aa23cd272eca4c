/*
 * Handles a pick in the open filter drop-down and resets page to 0. The layout the listener was
 * built for decides which loadRecords argument carries the chosen condition id, and the drop-down
 * is dismissed afterwards.
 */
package com.renverix.health.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.renverix.health.doctor.bean.AskConditon;

class ConsultFilterItemListener implements AdapterView.OnItemClickListener {
	final MyConsultDoctorActivity activity;
	private final LinearLayout layout;

	ConsultFilterItemListener(MyConsultDoctorActivity myConsultDoctorActivity, LinearLayout type) {
		activity = myConsultDoctorActivity;
		layout = type;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.page = 0;
		AskConditon condion = null;
		switch (layout.getId()) {
			case R.id.type:
				// The position indexes the conditions list most recently filled by the matching
				// filter listener, so that list must still match the rows shown.
				condion = activity.conditions.get(position);
				if (TextUtils.equals(condion.id, "3")) {
					// Id "3" stands for a custom range, so records load only after a date is
					// picked.
					activity.showDatePicker(condion.id);
				} else {
					activity.loadRecords("", "", condion.id);
				}
				break;
			case R.id.pay_type:
				condion = activity.conditions.get(position);
				// The pay filter goes in the first argument, status in the second and date range
				// in the third.
				activity.loadRecords(condion.id, "", "");
				break;
			case R.id.ask_status:
				condion = activity.conditions.get(position);
				activity.loadRecords("", condion.id, "");
				break;
		}
		activity.dropDownHelper.dismiss();
	}

}
