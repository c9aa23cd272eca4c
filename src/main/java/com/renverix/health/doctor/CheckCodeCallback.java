/*
 * Handles the verification-code request from RegisterActivity. On success it locks the get-code
 * button, starts the activity's countdown timer and stores the returned info. On failure it picks
 * a toast by error code. The button is enabled again only when RegisterCountDownTimer.onFinish
 * runs.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.DoctorCheckCodeInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class CheckCodeCallback implements ResultCallback<DoctorCheckCodeInfo> {
    final RegisterActivity activity;

    CheckCodeCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onSuccess(DoctorCheckCodeInfo data) {
        LoadingDialogUtil.dismiss(this.activity);
        // Disabling and greying the button before the timer starts blocks further code requests
        // while the countdown runs.
        this.activity.getCodeButton.setEnabled(false);
        this.activity.getCodeButton.setBackgroundColor(this.activity.getResources().getColor(R.color.gray));
        this.activity.countDownTimer.start();
        if (data != null) {
            // A null response keeps whatever checkCodeInfo held before, and the success toast is
            // still shown.
            this.activity.checkCodeInfo = data;
        }
        ToastUtil2.showToast(this.activity, this.activity.getString(R.string.toast_validcode_ok));
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(this.activity);
        // Code 5 shows the already-registered message here, while RegisterCallback shows that same
        // text for code 2.
        if (error.getCode() == 5) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.account_have_register));
        } else if (error.getCode() == -96) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.request_fail));
        }
    }
}
