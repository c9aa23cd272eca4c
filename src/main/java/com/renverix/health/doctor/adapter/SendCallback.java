/*
 * Handles the reply to a ReportAdapter send. Both branches dismiss the loading dialog on the host
 * activity and then show a toast. On success it also clears the adapter's checkedStates and calls
 * onRefresh on the activity's reportLayout.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class SendCallback implements ResultCallback<Void> {
    final ReportAdapter host;

    SendCallback(ReportAdapter host) {
        this.host = host;
    }

    @Override
    public void onError(ApiError error) {
        // The dialog is dismissed before either toast, so both error outcomes close it.
        LoadingDialogUtil.dismiss(host.activity);
        // -96: the server could not be reached
        if (error.getCode() == -96) {
            ToastUtil2.showToast(host.activity, host.activity.getString(R.string.code_unreach_server));
        } else {
            // Every other error code gets the generic request_fail message.
            ToastUtil2.showToast(host.activity, host.activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(Void result) {
        LoadingDialogUtil.dismiss(host.activity);
        ToastUtil2.showToast(host.activity, "\u53d1\u9001\u6210\u529f");
        host.checkedStates.clear();
        host.activity.reportLayout.onRefresh();
    }
}
