/*
 * Handles the empty reply to a duty update. Success closes the loading dialog, sets RESULT_OK and
 * finishes UpdateDutyActivity. Errors keep the screen open and show a toast picked by error code.
 */
package com.renverix.health.doctor;

import android.app.Activity;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class UpdateDutyCallback implements ResultCallback<Void> {
    final UpdateDutyActivity activity;

    UpdateDutyCallback(UpdateDutyActivity activity) {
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
    public void onSuccess(Void aVoid) {
        LoadingDialogUtil.dismiss(activity);
        // RESULT_OK is set before finish so it reaches the caller's onActivityResult.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
