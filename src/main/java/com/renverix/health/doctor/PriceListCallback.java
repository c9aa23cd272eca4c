/*
 * Replaces MyPriceActivity.myPriceList with the fetched prices and refreshes the adapter.
 * noDataLayout is shown on error, on a null response, or when the list ends up empty.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class PriceListCallback implements ResultCallback<List<MyPriceInfo>> {
    final MyPriceActivity activity;

    PriceListCallback(MyPriceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        // On error the empty view is shown while myPriceList and the adapter keep their previous
        // contents.
        activity.noDataLayout.setVisibility(View.VISIBLE);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(List<MyPriceInfo> list) {
        LoadingDialogUtil.dismiss(activity);
        activity.noDataLayout.setVisibility(View.GONE);
        // The list is cleared before adding, so a null response also empties it.
        activity.myPriceList.clear();
        if (list != null) {
            activity.myPriceList.addAll(list);
            // size() <= 0 is true only for an empty response list, since myPriceList was just
            // cleared.
            if (activity.myPriceList.size() <= 0) {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                activity.noDataLayout.setVisibility(View.GONE);
            }
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
        // Called on every success path, so a null or empty response also redraws the list as
        // empty.
        activity.adapter.notifyDataSetChanged();
    }
}
