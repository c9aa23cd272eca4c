/*
 * Finishes an approve-or-reject request from MyFansCheckDetailsActivity. On success it toasts
 * which action ran, returns RESULT_OK and closes the screen; on error it either toasts or shows
 * the expired dialog.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class CheckDetailsCallback implements ResultCallback<Void> {
    final MyFansCheckDetailsActivity activity;
    /**
     * "2" selects the check_success toast; any other value gets reject_success.
     */
    private final String action;

    CheckDetailsCallback(MyFansCheckDetailsActivity activity, String action) {
        super();
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else if (error.getCode() == 2) {
            activity.showExpiredDialog();
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(Void data) {
        LoadingDialogUtil.dismiss(activity);
        if (action.equals("2")) {
            ToastUtil2.showToast(activity, activity.getString(R.string.check_success));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.reject_success));
        }
        // RESULT_OK is set before finish so the calling screen receives it.
        activity.setResult(activity.RESULT_OK);
        activity.finish();
    }
}
