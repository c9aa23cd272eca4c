/*
 * Handles the result of MyPriceAdapter.updatePrice's request. It dismisses that loading dialog in
 * every case and reports the outcome by toast.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class PriceUpdateCallback implements ResultCallback<Void> {
	final MyPriceAdapter adapter;
	private final String pid;

	PriceUpdateCallback(MyPriceAdapter adapter, String pid) {
		this.adapter = adapter;
		this.pid = pid;
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(adapter.activity);
		// Error code -96 shows the code_unreach_server text; every other error shows request_fail.
		if (error.getCode() == -96) {
			ToastUtil2.showToast(adapter.activity,
					adapter.activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(adapter.activity,
					adapter.activity.getString(R.string.request_fail));
		}
	}

	@Override
	public void onSuccess(Void result) {
		LoadingDialogUtil.dismiss(adapter.activity);
		ToastUtil2.showToast(adapter.activity,
				adapter.activity.getString(R.string.update_success));
		// On success, the activity reloads the prices and is passed the pid that was just updated.
		adapter.activity.loadMyPrices(pid);
	}
}
