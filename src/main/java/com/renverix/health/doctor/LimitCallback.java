/*
 * Loads count limits for NewPriceActivity. Success stores the server's maximum and minimum in the
 * activity's maxNumber and minNumber fields. Failure shows a toast chosen by error code.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.LimitInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class LimitCallback implements ResultCallback<LimitInfo> {
    final NewPriceActivity activity;

    LimitCallback(NewPriceActivity newPriceActivity) {
        this.activity = newPriceActivity;
    }

    @Override
    public void onSuccess(LimitInfo data) {
        LoadingDialogUtil.dismiss(this.activity);
        // A null response leaves both limits at their previous values.
        if (data != null) {
            this.activity.maxNumber = Integer.valueOf(data.maxCount);
            this.activity.minNumber = Integer.valueOf(data.minCount);
        }
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(this.activity);
        // Code -96 shows the unreachable-server text; every other code shows the generic failure
        // text.
        if (error.getCode() == -96) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.request_fail));
        }
    }
}
