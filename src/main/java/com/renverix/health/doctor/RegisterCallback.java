/*
 * Completes registration from RegisterActivity. Success shows a toast, opens
 * CompleteDoctorActivity with the new drId as an extra and closes the registration screen. Failure
 * picks a toast by error code.
 */
package com.renverix.health.doctor;

import android.content.Intent;

import com.renverix.health.doctor.bean.RegisterInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class RegisterCallback implements ResultCallback<RegisterInfo> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onSuccess(RegisterInfo data) {
        LoadingDialogUtil.dismiss(this.activity);
        ToastUtil2.showToast(this.activity, this.activity.getString(R.string.register_success));
        this.activity.intent = new Intent(this.activity, CompleteDoctorActivity.class);
        // data is read without a null check, so a successful response must carry a non-null
        // RegisterInfo.
        this.activity.intent.putExtra("drId", data.drId);
        this.activity.startActivity(this.activity.intent);
        // Finishing after the next activity starts keeps the registration form off the back stack.
        this.activity.finish();
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(this.activity);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.code_unreach_server));
        } else if (error.getCode() == 2) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.account_have_register));
        } else {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.request_fail));
        }
    }
}
