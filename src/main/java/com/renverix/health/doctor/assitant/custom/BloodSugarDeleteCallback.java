/*
 * Handles the server reply to a blood sugar delete: it shows a toast with the outcome and, on
 * success, drops the captured reading from the tail view's list and refreshes the adapter.
 */
package com.renverix.health.doctor.assitant.custom;

import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class BloodSugarDeleteCallback implements ResultCallback<Void> {

	final BloodSugarDeleteClickListener parent;
	private final Object item;

	BloodSugarDeleteCallback(BloodSugarDeleteClickListener bloodSugarDeleteClickListener,
			int position) {
		this.parent = bloodSugarDeleteClickListener;
		// The reading is taken at send time, so later removal by object does not depend on the
		// index.
		this.item = bloodSugarDeleteClickListener.view.dataList.get(position - 1);
	}

	@Override
	public void onSuccess(Void result) {
		ToastUtil2.showToast(parent.view.activity, "删除成功");
		parent.view.dataList.remove(item);
		parent.view.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(ApiError error) {
		ToastUtil2.showToast(parent.view.activity, "删除失败");
	}

}
