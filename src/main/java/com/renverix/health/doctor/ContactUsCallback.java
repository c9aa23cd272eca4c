/*
 * Completes a send from ContactUsActivity. Success closes the loading dialog, toasts send_success
 * and finishes the activity. Failure closes the dialog and toasts code_unreach_server for code -96
 * or request_fail otherwise, leaving the screen open.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class ContactUsCallback implements ResultCallback<Void> {

	final ContactUsActivity activity;
	
	ContactUsCallback(ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		if(error.getCode() == -96){
			ToastUtil2.showToast(activity,activity.getString(R.string.code_unreach_server));
		}else{
			ToastUtil2.showToast(activity,activity.getString(R.string.request_fail));
		}
	}

	@Override
	
	public void onSuccess(Void result) {
		LoadingDialogUtil.dismiss(activity);
		ToastUtil2.showToast(activity,activity.getString(R.string.send_success));
		activity.finish();
	}

}
