/*
 * Opens the status drop-down under statusLayout and refills the shared conditions list with four
 * status entries, ids "1" to "4", in that order.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.AskConditon;

class ConsultStatusFilterListener implements View.OnClickListener {
	final MyConsultDoctorActivity activity;

	ConsultStatusFilterListener(MyConsultDoctorActivity myConsultDoctorActivity) {
		activity = myConsultDoctorActivity;
	}

	@Override
	public void onClick(View v) {

		activity.showDropDown(activity.statusLayout);
		activity.conditions.clear();
		AskConditon unCheck = new AskConditon();
		unCheck.id = "1";
		unCheck.name = "待回复";
		AskConditon checked = new AskConditon();
		checked.id = "2";
		checked.name = "已回复";
		AskConditon cashing = new AskConditon();
		cashing.id = "3";
		cashing.name = "待评价";
		AskConditon failed = new AskConditon();
		failed.id = "4";
		failed.name = "已解决";
		// The add order fixes the row order. ConsultFilterItemListener reads
		// conditions.get(position) and passes that id as the second, status argument of
		// loadRecords.
		activity.conditions.add(unCheck);
		activity.conditions.add(checked);
		activity.conditions.add(cashing);
		activity.conditions.add(failed);
		activity.dropDownHelper.updateConditionList(activity.statusLayout, activity.conditions);
	}

}
