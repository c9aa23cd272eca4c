/*
 * Loads the doctor's info into ServiceRightActivity. On success it stores the DoctorInfo and has
 * the activity render it through showServerPowerState. On error it shows a toast picked by error
 * code.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.DoctorInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class DoctorInfoCallback2 implements ResultCallback<DoctorInfo> {
    final ServiceRightActivity activity;

    DoctorInfoCallback2(ServiceRightActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onSuccess(DoctorInfo doctorInfo) {
		LoadingDialogUtil.dismiss(activity);
		// A null response only closes the loading dialog; the stored doctorInfo and the screen
		// stay as they were.
		if (doctorInfo != null) {
			activity.doctorInfo = doctorInfo;
			activity.showServerPowerState(activity.doctorInfo);
		}
    }

	@Override
    public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		if (error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
    }
}
