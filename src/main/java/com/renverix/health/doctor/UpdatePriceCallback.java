/*
 * Handles the empty reply to a price update. Success closes the loading dialog, shows the
 * update_success toast, sets RESULT_OK and finishes UpdatePriceActivity. Errors keep the screen
 * open and show a toast picked by error code.
 */
package com.renverix.health.doctor;

import android.app.Activity;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class UpdatePriceCallback implements ResultCallback<Void> {
    final UpdatePriceActivity activity;

    UpdatePriceCallback(UpdatePriceActivity activity) {
        this.activity = activity;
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

    @Override
    public void onSuccess(Void result) {
        LoadingDialogUtil.dismiss(activity);
        ToastUtil2.showToast(activity, activity.getString(R.string.update_success));
        // The result must be set before finish() for the caller to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
