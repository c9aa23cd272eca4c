/*
 * Loads one of two price lists for MyPriceActivity, chosen by the priceType given at construction.
 * Type "1" fills priceInfoList and gives it to the adapter as priceList. Any other type fills
 * priceList and gives it to the adapter as otherPriceList.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class PriceListCallback2 implements ResultCallback<List<PriceInfo>> {
    private final String priceType;
    final MyPriceActivity activity;

    PriceListCallback2(MyPriceActivity activity, String priceType) {
        this.activity = activity;
        this.priceType = priceType;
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
        // A null or empty response leaves both lists and the adapter unchanged.
        if (data != null && data.size() > 0) {
            // priceType must not be null, because equals is called on it.
            if (this.priceType.equals("1")) {
                this.activity.priceInfoList.clear();
                this.activity.priceInfoList.addAll(data);
                // The adapter is given the activity's list object itself, so later changes to
                // priceInfoList show through it. The return that follows keeps the other list
                // untouched.
                this.activity.adapter.priceList = this.activity.priceInfoList;
                return;
            }
            this.activity.priceList.clear();
            this.activity.priceList.addAll(data);
            this.activity.adapter.otherPriceList = this.activity.priceList;
        }
    }
}
