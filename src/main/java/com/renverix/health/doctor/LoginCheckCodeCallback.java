/*
 * Handles the response to a verification-code request on LoginActivity. Success disables and greys
 * the get-code button, starts checkCodeTimer and keeps any returned info in checkCodeInfo. Errors
 * separate -96 (server unreachable) and 14 (account not found) from other failures.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.DoctorCheckCodeInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class LoginCheckCodeCallback implements ResultCallback<DoctorCheckCodeInfo> {
    final LoginActivity activity;
    
    LoginCheckCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(DoctorCheckCodeInfo data) {
        LoadingDialogUtil.dismiss(activity);
        // The lock and the timer run before the null check, so the button is locked even when data
        // is null.
        activity.getCodeButton.setEnabled(false);
        activity.getCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.gray));
        activity.checkCodeTimer.start();
        if(data != null) {
            activity.checkCodeInfo = data;
        }
        ToastUtil2.showToast(activity, activity.getString(R.string.toast_validcode_ok));
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else if (error.getCode() == 14) {
            ToastUtil2.showToast(activity, activity.getString(R.string.account_not_exit));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }
}
