/*
 * Reject button of a review row: only while the captured application is pending (state "2") does
 * it ask the adapter to move the order from "2" to "4".
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

import com.renverix.health.doctor.bean.DoctorCheckInfo;

class RejectClickListener implements View.OnClickListener {

	final DoctorCheckAdapter adapter;

	RejectClickListener(DoctorCheckAdapter adapter, DoctorCheckInfo d) {
		this.adapter = adapter;
		this.check = d;
	}

	private final DoctorCheckInfo check;

	@Override
	public void onClick(View v) {
		if (check.validateState.equals("2")) {
			this.adapter.updateCheckState(this.check.ordNo, "2", "4");
		}
	}
}
