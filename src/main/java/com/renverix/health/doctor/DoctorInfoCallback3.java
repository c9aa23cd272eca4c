/*
 * Delivers doctor info to CompleteDoctorActivity. The loading dialog closes on either outcome;
 * success shows the info, and failure shows a toast.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.DoctorInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class DoctorInfoCallback3 implements ResultCallback<DoctorInfo> {

	final CompleteDoctorActivity activity;
	
	DoctorInfoCallback3(CompleteDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	
	public void onSuccess(DoctorInfo result) {
		LoadingDialogUtil.dismiss(activity);
		// A null result is not stored, so showDoctorInfo then runs with the doctorInfo the
		// activity already had.
		if (result != null) {
			activity.doctorInfo = result;
		}
		activity.showDoctorInfo(activity.doctorInfo);
	}

	@Override
	
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		// -96 selects code_unreach_server, and any other code selects request_fail.
		if(error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}
}
