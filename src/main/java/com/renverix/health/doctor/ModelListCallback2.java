/*
 * Loads model tabs for DoctorChatActivity. Success clears modelList and, when the result has
 * items, fills it and shows the tabs. Errors close the loading dialog and toast a message.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.ModelInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class ModelListCallback2 implements ResultCallback<List<ModelInfo>> {

	final DoctorChatActivity activity;

	ModelListCallback2(DoctorChatActivity activity) {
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
	public void onSuccess(List<ModelInfo> result) {
		LoadingDialogUtil.dismiss(activity);
		// modelList is emptied even for a null or empty result. showModelTabs is then skipped, so
		// the tabs on screen are not redrawn from the empty list.
		activity.modelList.clear();
		if (result != null && result.size() > 0) {
			activity.modelList.addAll(result);
			activity.showModelTabs(activity.modelList);
		}
	}
}
