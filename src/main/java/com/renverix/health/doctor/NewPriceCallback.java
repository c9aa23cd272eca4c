/*
 * Loads the price choices for NewPriceActivity. A non-empty response replaces priceInfos and
 * preselects the first entry by showing its price and storing its tid in pid.
 * PriceItemClickListener later changes that choice from the same list.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class NewPriceCallback implements ResultCallback<List<PriceInfo>> {
    final NewPriceActivity activity;

    NewPriceCallback(NewPriceActivity newPriceActivity) {
        this.activity = newPriceActivity;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(this.activity);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(List<PriceInfo> data) {
        LoadingDialogUtil.dismiss(this.activity);
        // A null or empty response leaves priceInfos, priceText and pid as they were.
        if (data != null && data.size() > 0) {
            this.activity.priceInfos.clear();
            this.activity.priceInfos.addAll(data);
            this.activity.priceText.setText(this.activity.priceInfos.get(0).price);
            // pid has to match the price shown. Both come from index 0 here, just as both come
            // from the tapped position in PriceItemClickListener.
            this.activity.pid = this.activity.priceInfos.get(0).tid;
        }
    }
}
