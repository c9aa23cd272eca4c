/*
 * Handles the reply to a request that ignores the selected exceptions. Both outcomes dismiss the
 * loading dialog without checking the owner's loading flag. An error shows a toast chosen by its
 * code. Success shows a toast, unchecks select-all, clears the per-item checks and resets the
 * owner's filter.
 */
package com.renverix.health.doctor.custom;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class ExceptionIgnoreCallback implements ResultCallback<Void> {
	ExceptionIgnoreCallback(MyExceptionLinear myExceptionLinear) {
		this.owner = myExceptionLinear;
	}

	final MyExceptionLinear owner;

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(owner.activity);
		// Code -96 shows code_unreach_server; any other code shows request_fail.
		if (error.getCode() == -96) {
			ToastUtil2.showToast(owner.activity,
					owner.activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2
					.showToast(owner.activity, owner.activity.getString(R.string.request_fail));
		}
	}

	@Override
	public void onSuccess(Void result) {
		LoadingDialogUtil.dismiss(owner.activity);
		ToastUtil2.showToast(owner.activity, "忽略成功");
		// The checks are cleared before resetFilter, so the list that comes back starts with
		// nothing selected.
		owner.selectBox.setChecked(false);
		owner.adapter.checkedStates.clear();
		owner.resetFilter();
	}
}
