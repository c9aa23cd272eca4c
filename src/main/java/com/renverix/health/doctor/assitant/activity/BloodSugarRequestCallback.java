/*
 * Receives the reply to a blood sugar request and closes the activity's loading dialog whether the
 * request fails or succeeds. The result value itself is not read.
 */
package com.renverix.health.doctor.assitant.activity;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class BloodSugarRequestCallback implements ResultCallback<Void>{

	final BloodSugarActivity activity;
	
	BloodSugarRequestCallback(BloodSugarActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
	}

	@Override
	public void onSuccess(Void re) {
		LoadingDialogUtil.dismiss(activity);		
	}

}
