/*
 * Runs after a Void request from CompleteAttestationActivity. On success it opens
 * CheckDoctorActivity with flag "check" and the drId, sets result 1008 and finishes. On failure it
 * toasts a message. Both paths close the loading dialog first.
 */
package com.renverix.health.doctor;

import android.content.Intent;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class CheckDoctorRedirectCallback implements ResultCallback<Void> {
	
	final CompleteAttestationActivity activity;
	private final String drId;
	
	CheckDoctorRedirectCallback(CompleteAttestationActivity activity, String drId) {
		this.activity = activity;
		this.drId = drId;
	}

	@Override
	
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		if(error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}

	@Override
	
	public void onSuccess(Void result) {
		LoadingDialogUtil.dismiss(activity);
		activity.intent = new Intent();
		// The extras travel on the activity's shared intent field, which is replaced here.
		activity.intent.putExtra("flag", "check");
		activity.intent.putExtra("drId", drId);
		activity.intent.setClass(activity, CheckDoctorActivity.class);
		activity.startActivity(activity.intent);
		// setResult must precede finish() for this activity's own caller to receive 1008;
		// CheckDoctorActivity does not get this code.
		activity.setResult(1008);
		activity.finish();
	}
}
