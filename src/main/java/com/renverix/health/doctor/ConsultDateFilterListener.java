/*
 * Opens the date-range drop-down under typeLayout, refills the activity's shared conditions list
 * with four entries with ids "0" to "3", and hands that list to the drop-down helper.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.AskConditon;

class ConsultDateFilterListener implements View.OnClickListener {
	final MyConsultDoctorActivity activity;

	ConsultDateFilterListener(MyConsultDoctorActivity myConsultDoctorActivity) {
		activity = myConsultDoctorActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showDropDown(activity.typeLayout);
		// The conditions list is shared by every filter drop-down, so it is cleared first.
		// ConsultFilterItemListener reads it by clicked position and sends id "3" to the date
		// picker.
		activity.conditions.clear();
		AskConditon c1 = new AskConditon();
		c1.id = "0";
		c1.name = "最近一周";
		activity.conditions.add(c1);
		AskConditon c2 = new AskConditon();
		c2.id = "1";
		c2.name = "最近一个月";
		activity.conditions.add(c2);
		AskConditon c3 = new AskConditon();
		c3.id = "2";
		c3.name = "最近三个月";
		activity.conditions.add(c3);
		AskConditon c4 = new AskConditon();
		c4.id = "3";
		c4.name = "时间段";
		activity.conditions.add(c4);
		activity.dropDownHelper.updateConditionList(activity.typeLayout, activity.conditions);
	}

}
