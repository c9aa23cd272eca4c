/*
 * Loads doctor details for DoctorDetailsActivity. The loading dialog is dismissed on either
 * outcome, a non-null result is shown through showDoctorInfo, and errors show a toast.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.DoctorInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class DoctorInfoCallback implements ResultCallback<DoctorInfo> {
	final DoctorDetailsActivity activity;

	DoctorInfoCallback(DoctorDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(DoctorInfo result) {
		LoadingDialogUtil.dismiss(activity);
		if(result != null) {
			activity.showDoctorInfo(result);
		}
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		// Code -96 picks the unreachable-server message; any other code gets the generic request
		// failure.
		if(error.getCode() == -96) {       //连接服务器失败
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}
}
