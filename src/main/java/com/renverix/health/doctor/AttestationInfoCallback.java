/*
 * Handles the reply to a doctor-info request for CompleteAttestationActivity. Both outcomes first
 * close the loading dialog. Success then renders the doctor info, and failure shows a toast.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.DoctorInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class AttestationInfoCallback implements ResultCallback<DoctorInfo> {

	final CompleteAttestationActivity activity;
	
	AttestationInfoCallback(CompleteAttestationActivity activity) {
		this.activity = activity;
	}

	@Override
	
	public void onSuccess(DoctorInfo result) {
		LoadingDialogUtil.dismiss(activity);
		// A null result is not stored, so showDoctorInfo still runs with the doctorInfo the
		// activity already held.
		if (result != null) {
			activity.doctorInfo = result;
		}
		activity.showDoctorInfo(activity.doctorInfo);
	}

	@Override
	
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		// Error code -96 picks the code_unreach_server message, and any other code gets
		// request_fail.
		if(error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}

}
