/*
 * Refreshes ReplySettingActivity's categories from the server. Success replaces the shared
 * categories list and passes it to showCategories. Failure shows a toast chosen by error code and
 * leaves the list as it was.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.ModelInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class ModelListCallback implements ResultCallback<List<ModelInfo>> {
    final ReplySettingActivity activity;

    ModelListCallback(ReplySettingActivity replySettingActivity) {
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
    public void onSuccess(List<ModelInfo> data) {
        LoadingDialogUtil.dismiss(this.activity);
        this.activity.noDataLayout.setVisibility(View.GONE);
        // The list is cleared before the empty check, so a null or empty response also empties it,
        // and then only the no-data layout is shown.
        this.activity.categories.clear();
        if (data == null || data.size() <= 0) {
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.categories.addAll(data);
        // showCategories is not called on empty data, so whatever it drew earlier is not redrawn
        // here.
        this.activity.showCategories(this.activity.categories);
    }
}
