/*
 * Receives the result of the order-status request that DoctorCheckAdapter.updateCheckState starts.
 * Both outcomes first dismiss the loading dialog acquired there. On success it shows a toast
 * chosen by the target state and reloads the review list. On failure it maps the error code to a
 * message or to the expired-login dialog.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class CheckResultCallback implements ResultCallback<Void> {

	final DoctorCheckAdapter adapter;
	private final String newState;

	CheckResultCallback(DoctorCheckAdapter adapter, String target) {
		this.adapter = adapter;
		this.newState = target;
	}

	@Override
	public void onSuccess(Void result) {
		// 请求ok
		LoadingDialogUtil.dismiss(adapter.activity);
		// Target "3" is the approve transition; any other target, such as "4" from the reject
		// button, is reported as a rejection.
		if (this.newState.equals("3")) {
			ToastUtil2.showToast(adapter.activity, adapter.activity
					.getString(R.string.check_success));

		} else {
			ToastUtil2.showToast(adapter.activity, adapter.activity
					.getString(R.string.reject_success));
		}
		// loading is set before reload so that the reload shows the loading dialog.
		adapter.activity.userCheckLayout.loading = true;
		adapter.activity.userCheckLayout.reload();
	}

	@Override
	public void onError(ApiError apiError) {
		LoadingDialogUtil.dismiss(adapter.activity);
		// -96 shows code_unreach_server. Code 2 shows the expired dialog with no toast. Anything
		// else shows request_fail.
		if (apiError.getCode() == -96) {
			ToastUtil2.showToast(adapter.activity, adapter.activity
					.getString(R.string.code_unreach_server));
		} else if (apiError.getCode() == 2) {
			adapter.activity.userCheckLayout.showExpiredDialog();

		} else {
			ToastUtil2.showToast(adapter.activity, adapter.activity
					.getString(R.string.request_fail));
		}
	}
}
