/*
 * Loads one of two price lists for MyPriceSecondActivity, chosen by the priceType given at
 * construction. Type "1" replaces selectedPriceInfos, appends one extra PriceInfo whose price is
 * "-1", and gives the list to the adapter as priceOneList. Any other type replaces priceInfos,
 * gives it to the adapter as priceMonthList and refreshes the adapter.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class PriceSecondCallback implements ResultCallback<List<PriceInfo>> {
    private final String priceType;
    final MyPriceSecondActivity activity;

    PriceSecondCallback(MyPriceSecondActivity myPriceSecondActivity, String priceType) {
        this.activity = myPriceSecondActivity;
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
        // A null or empty response changes nothing, so the extra "-1" entry is only ever added
        // along with real data.
        if (data != null && data.size() > 0) {
            if (this.priceType.equals("1")) {
                this.activity.selectedPriceInfos.clear();
                this.activity.selectedPriceInfos.addAll(data);
                PriceInfo customPrice = new PriceInfo();
                customPrice.price = "-1";
                // The list ends up one longer than the response. For example, 3 server prices give
                // 4 entries, with the "-1" entry last.
                this.activity.selectedPriceInfos.add(customPrice);
                this.activity.adapter.priceOneList = this.activity.selectedPriceInfos;
                return;
            }
            this.activity.priceInfos.clear();
            this.activity.priceInfos.addAll(data);
            // The adapter holds the same list object, so the notifyDataSetChanged call below
            // displays the new entries.
            this.activity.adapter.priceMonthList = this.activity.priceInfos;
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
