/*
 * Handles the empty reply to a password change. Success closes the loading dialog, shows a literal
 * message and finishes UpdatePwdActivity. Errors show a toast chosen by error code.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class UpdatePwdCallback implements ResultCallback<Void> {
    final UpdatePwdActivity activity;

    UpdatePwdCallback(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else if (error.getCode() == 2) {
            ToastUtil2.showToast(activity, activity.getString(R.string.old_pwd_error));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(Void result) {
        LoadingDialogUtil.dismiss(activity);
        ToastUtil2.showToast(activity, "修改成功");
        activity.finish();
    }
}
