/*
 * Opens the pay-type drop-down under payTypeLayout and refills the shared conditions list with two
 * entries, id "1" then "2". ConsultFilterItemListener passes the chosen id as the pay argument of
 * loadRecords.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.AskConditon;

class ConsultPayFilterListener implements View.OnClickListener {

	final MyConsultDoctorActivity activity;

	ConsultPayFilterListener(MyConsultDoctorActivity myConsultDoctorActivity) {
		activity = myConsultDoctorActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showDropDown(activity.payTypeLayout);
		// The list is cleared first so that entries from another filter drop-down do not remain.
		activity.conditions.clear();
		AskConditon free = new AskConditon();
		free.id = "1";
		free.name = "免费";
		AskConditon pay = new AskConditon();
		pay.id = "2";
		pay.name = "付费";
		activity.conditions.add(free);
		activity.conditions.add(pay);
		activity.dropDownHelper.updateConditionList(activity.payTypeLayout, activity.conditions);
	}

}
