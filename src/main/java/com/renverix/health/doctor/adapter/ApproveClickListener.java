/*
 * Click handler for a review row's approve button: only while the captured application is still
 * pending (state "2") does it ask the adapter to move that order from state "2" to "3".
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

import com.renverix.health.doctor.bean.DoctorCheckInfo;

class ApproveClickListener implements View.OnClickListener {

	private final DoctorCheckInfo check;
	final DoctorCheckAdapter adapter;

	ApproveClickListener(DoctorCheckAdapter adapter, DoctorCheckInfo d) {
		this.adapter = adapter;
		this.check = d;
	}

	public void onClick(View v) {
		if (check.validateState.equals("2")) {
			// 同意
			this.adapter.updateCheckState(this.check.ordNo, "2", "3");
		}
	}
}
