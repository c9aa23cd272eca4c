/*
 * Completion handler for a pedometer request that returns no body. Success only closes the loading
 * dialog. Failure closes it and shows the pedometer error message from resources.
 */
package com.renverix.health.doctor.assitant.activity;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class PedometerResultCallback implements ResultCallback<Void> {
    final PedometerActivity activity;
    PedometerResultCallback(PedometerActivity a) { activity = a; }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        // The ApiError is not inspected, so every error code gets the same message.
        ToastUtil2.showToast(activity, activity.getString(R.string.dialog_pedometer_error));
    }

    @Override
    public void onSuccess(Void result) {
        LoadingDialogUtil.dismiss(activity);
    }
}
