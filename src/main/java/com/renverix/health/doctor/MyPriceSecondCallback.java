/*
 * Fills MyPriceSecondActivity's myPriceList from the server. Success replaces the list, then calls
 * loadDefaultPrices if the response is empty or processPriceList otherwise, and refreshes the
 * adapter. Failure shows the no-data layout and a toast chosen by error code.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class MyPriceSecondCallback implements ResultCallback<List<MyPriceInfo>> {
    final MyPriceSecondActivity activity;

    MyPriceSecondCallback(MyPriceSecondActivity myPriceSecondActivity) {
        this.activity = myPriceSecondActivity;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(this.activity);
        this.activity.noBloodLayout.setVisibility(View.VISIBLE);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(List<MyPriceInfo> myPriceInfos) {
        LoadingDialogUtil.dismiss(this.activity);
        this.activity.noBloodLayout.setVisibility(View.GONE);
        // The list is cleared even when the response is null, so a null reply leaves an empty list
        // while the no-data layout stays hidden.
        this.activity.myPriceList.clear();
        if (myPriceInfos != null) {
            this.activity.myPriceList.addAll(myPriceInfos);
            if (this.activity.myPriceList.size() <= 0) {
                this.activity.loadDefaultPrices();
            } else {
                this.activity.processPriceList(this.activity.myPriceList);
            }
        }
        // This runs on every success, including a null response, after whichever processing step
        // ran above.
        this.activity.adapter.notifyDataSetChanged();
    }
}
