/*
 * Hands the evaluation data to MyEvaluateActivity.showEvaluation after dismissing the loading
 * dialog, and a null result leaves the screen unchanged. Errors toast code_unreach_server for code
 * -96 and request_fail otherwise.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.EvaluatInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class EvaluateCallback implements ResultCallback<EvaluatInfo> {
    final MyEvaluateActivity activity;

    EvaluateCallback(MyEvaluateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(EvaluatInfo data) {
        // Dismissal happens before the null check so the dialog closes even when no data arrives.
        LoadingDialogUtil.dismiss(activity);

        if (data != null) {
            activity.showEvaluation(data);
        }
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
