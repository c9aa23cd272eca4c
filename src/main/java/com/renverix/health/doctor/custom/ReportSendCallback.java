/*
 * Handles the reply to a request that sends the selected reports. Both outcomes dismiss the
 * loading dialog without checking the loading flag. An error shows a toast chosen by its code.
 * Success unchecks select-all, clears the per-item checks, shows a toast and resets the owner's
 * filter.
 */
package com.renverix.health.doctor.custom;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class ReportSendCallback implements ResultCallback<Void> {
	ReportSendCallback(MyReportLinear myReportLinear) {
		this.owner = myReportLinear;
	}

	final MyReportLinear owner;

	@Override
	public void onError(ApiError error){
		LoadingDialogUtil.dismiss(owner.activity);
		// Code -96 shows code_unreach_server; other codes show request_fail.
		if (error.getCode() == -96) {
			ToastUtil2.showToast(owner.activity,
					owner.activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.request_fail));
		}
	}

	@Override
	public void onSuccess(Void result) {
		LoadingDialogUtil.dismiss(owner.activity);
		// The selection is cleared before resetFilter, so the reloaded list starts with nothing
		// checked.
		owner.selectBox.setChecked(false);
		owner.reportAdapter.checkedStates.clear();
		ToastUtil2.showToast(owner.activity, "发送成功");
		owner.resetFilter();
	}
}
