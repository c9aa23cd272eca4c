/*
 * Passes a non-null fan record to MyFansPersonalActivity.showFansInfo after dismissing the loading
 * dialog; a null record changes nothing on screen.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.FansDetailsInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class FansPersonalCallback implements ResultCallback<FansDetailsInfo> {
    final MyFansPersonalActivity activity;

    FansPersonalCallback(MyFansPersonalActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(FansDetailsInfo fan) {
        // Dismissal comes before the null check, so the dialog closes even on an empty response.
        LoadingDialogUtil.dismiss(activity);

        if (fan != null) {
            activity.showFansInfo(fan);
        }
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        // Error code -96 toasts code_unreach_server; every other code toasts request_fail, with no
        // retry.
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }
}
