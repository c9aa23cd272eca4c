/*
 * Reports the outcome of a leave-message request for LeaveMessageAllActivity. Both paths dismiss
 * the loading dialog. Failures show a toast that separates code -96 (server unreachable) from
 * other errors, and success shows a confirmation and closes the activity.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class LeaveMessageAllCallback implements ResultCallback<Void> {
    final LeaveMessageAllActivity activity;
    
    LeaveMessageAllCallback(LeaveMessageAllActivity activity) {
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
    public void onSuccess(Void data) {
        LoadingDialogUtil.dismiss(activity);
        ToastUtil2.showToast(activity, activity.getString(R.string.leave_message_success));
        // Only success closes the activity; after an error it stays open.
        activity.finish();
    }
}
