/*
 * Reads the allowed price limits for UpdatePriceActivity by parsing the response's maxCount and
 * minCount strings into the activity's int fields. Errors show a toast picked by error code.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.LimitInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class LimitInfoCallback implements ResultCallback<LimitInfo> {
	final UpdatePriceActivity activity;
	
	LimitInfoCallback(UpdatePriceActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onSuccess(LimitInfo limitInfo) {
    	LoadingDialogUtil.dismiss(activity);
		// A null response leaves maxCount and minCount at their current values. A non-numeric
		// string makes parseInt throw NumberFormatException, and if that happens on minCount,
		// maxCount is already updated.
		if (limitInfo != null) {
			activity.maxCount = Integer.parseInt(limitInfo.maxCount);
			activity.minCount = Integer.parseInt(limitInfo.minCount);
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
