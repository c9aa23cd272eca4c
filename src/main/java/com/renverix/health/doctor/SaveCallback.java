/*
 * After a save request succeeds, toasts save_success and calls loadFansDetails with
 * activity.x.userId so the details are fetched again. Errors toast code_unreach_server for -96 and
 * request_fail otherwise.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class SaveCallback implements ResultCallback<Void> {
    final MyFansDetailsActivity activity;

    SaveCallback(MyFansDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void data) {
        // The dialog is dismissed before the reload starts its own request.
        LoadingDialogUtil.dismiss(activity);

        ToastUtil2.showToast(activity, activity.getString(R.string.save_success));
        activity.loadFansDetails(activity.x.userId);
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
