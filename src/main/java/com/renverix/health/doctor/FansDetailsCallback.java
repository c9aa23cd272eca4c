package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.FansDetailsInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

/**
 * Keeps the loaded fan details on the activity and displays them.
 */
class FansDetailsCallback implements ResultCallback<FansDetailsInfo> {
    final MyFansDetailsActivity activity;

    FansDetailsCallback(MyFansDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(FansDetailsInfo data) {
        LoadingDialogUtil.dismiss(activity);

        // A null result keeps the previous fansDetails and display unchanged.
        if (data != null) {
            activity.fansDetails = data;
            activity.showFansDetails(data);
        }
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);

        // Code -96 gets its own message. Every other code gets the generic failure text.
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }
}
