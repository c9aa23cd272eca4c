/*
 * Reacts to a Void request made from CompleteDoctorActivity. On success it opens
 * CompleteAttestationActivity for the given drId, and on failure it shows a toast. Both paths
 * first close the loading dialog.
 */
package com.renverix.health.doctor;

import android.content.Intent;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class AttestationRedirectCallback implements ResultCallback<Void> {

	final CompleteDoctorActivity activity;
	private final String drId;
	
	AttestationRedirectCallback(CompleteDoctorActivity activity, String drId) {
		this.activity = activity;
		this.drId = drId;
	}

	@Override
	
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		// Code -96 maps to code_unreach_server, and every other code maps to request_fail.
		if(error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		}
		else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}		
	}

	@Override
	
	public void onSuccess(Void result) {
		LoadingDialogUtil.dismiss(activity);
		// The Intent replaces whatever the activity's shared intent field held. It is started with
		// request code 5, so its result comes back to the activity's onActivityResult under that
		// code.
		activity.intent = new Intent();
		activity.intent.setClass(activity, CompleteAttestationActivity.class);
		activity.intent.putExtra("drId", drId);
		activity.startActivityForResult(activity.intent, 5);
	}
	
}
