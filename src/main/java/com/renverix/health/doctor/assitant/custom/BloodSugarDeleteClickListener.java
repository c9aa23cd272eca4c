package com.renverix.health.doctor.assitant.custom;

import android.app.Dialog;
import android.view.View;

import com.renverix.health.doctor.util.api.HealthDataApi;

/**
 * Confirm action of the delete dialog. It sends a removal request for the record at list
 * position (row 0 is the head view, so the record is dataList[position - 1]), keyed by userTel and seqId.
 */
class BloodSugarDeleteClickListener implements
		android.view.View.OnClickListener {

	final BloodSugarTailView view;
	private final int position;
	private final Dialog dialog;

	BloodSugarDeleteClickListener(BloodSugarTailView bloodSugarTailView,
			int position, Dialog dialog) {
		this.view = bloodSugarTailView;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		HealthDataApi.removeBloodSugar(view.userTel,view.dataList.get(position - 1).seqId,
				new BloodSugarDeleteCallback(this, position));
		// The dialog closes at once, and the list changes only when the request succeeds.
		dialog.cancel();
	}
}
