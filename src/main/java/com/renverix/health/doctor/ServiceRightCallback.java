/*
 * Handles the reply to a service-right change, which carries no payload. Success closes the
 * loading dialog, shows a message and finishes ServiceRightActivity without setting a result.
 * Errors show a toast picked by error code.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class ServiceRightCallback implements ResultCallback<Void> {
	final ServiceRightActivity activity;

	ServiceRightCallback(ServiceRightActivity activity) {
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
		// Unlike the error messages, this text is a literal rather than a string resource.
		ToastUtil2.showToast(activity, "修改成功");
		activity.finish();
    }
}
