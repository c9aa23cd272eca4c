/*
 * Handles the add-reply request from ReplySettingActivity. Success dismisses the loading dialog,
 * shows "添加成功" (added successfully) and reloads the categories. Failure shows a toast chosen by
 * error code.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class ReplyAddCallback implements ResultCallback<Void> {
    final ReplySettingActivity activity;

    ReplyAddCallback(ReplySettingActivity replySettingActivity) {
        this.activity = replySettingActivity;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(this.activity);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(Void data) {
        LoadingDialogUtil.dismiss(this.activity);
        ToastUtil2.showToast(this.activity, "添加成功");
        // The categories are fetched again rather than the new reply being inserted locally.
        this.activity.loadCategories();
    }
}
