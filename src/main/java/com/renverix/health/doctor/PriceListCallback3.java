/*
 * Loads the selectable prices into UpdatePriceActivity's priceList, which
 * UpdatePriceItemClickListener later reads by clicked position. Errors close the loading dialog
 * and show a toast picked by error code.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class PriceListCallback3 implements ResultCallback<List<PriceInfo>> {
    final UpdatePriceActivity activity;

    PriceListCallback3(UpdatePriceActivity activity) {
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
    public void onSuccess(List<PriceInfo> priceInfos) {
        LoadingDialogUtil.dismiss(activity);
        // The old list is cleared only when the response is non-empty, so a null or empty response
        // keeps the previous prices; no adapter is notified here.
        if (priceInfos != null && priceInfos.size() > 0) {
            activity.priceList.clear();
            activity.priceList.addAll(priceInfos);
        }
    }
}
