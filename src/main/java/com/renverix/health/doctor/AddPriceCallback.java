/*
 * Reports the result of the add-price request back to NewPriceActivity. Both paths first dismiss
 * the loading dialog. A failure shows one of two toasts, chosen by error code. Success shows a
 * toast, sets the activity result and closes the activity.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class AddPriceCallback implements ResultCallback<Void> {
    final NewPriceActivity activity;

    AddPriceCallback(NewPriceActivity newPriceActivity) {
        this.activity = newPriceActivity;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(this.activity);
        // Code -96 shows the unreachable-server message; every other code shows the generic
        // request-failure text.
        if (error.getCode() == -96) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(Void data) {
        LoadingDialogUtil.dismiss(this.activity);
        ToastUtil2.showToast(this.activity, this.activity.getString(R.string.add_success));
        // -1 equals Activity.RESULT_OK, so a caller that started this screen for a result can tell
        // that the add succeeded.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
