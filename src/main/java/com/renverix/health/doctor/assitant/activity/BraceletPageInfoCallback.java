/*
 * Handles the reply to a paged bracelet info request for BraceletActivity. It closes the loading
 * dialog, records the page count, appends the page's records to infoItems and refreshes the
 * adapter, then rebuilds the chart. On error it only closes the dialog and shows a request-failure
 * toast.
 */
package com.renverix.health.doctor.assitant.activity;

import android.util.Log;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.BraceletPageInfoList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class BraceletPageInfoCallback implements ResultCallback<BraceletPageInfoList> {
    final BraceletActivity activity;
    BraceletPageInfoCallback(BraceletActivity a) { activity = a; }

    @Override
    public void onSuccess(BraceletPageInfoList result) {
        LoadingDialogUtil.dismiss(activity);
        // A null reply or null record array skips the list update, but the chart below is still
        // rebuilt.
        if (result != null && result.result != null) {
            Log.i("计步器信息列表", result.toString());
            // pageCount arrives as a string, and a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            activity.pageCount = Integer.valueOf(result.pageCount);
            // The no-data toast shows only when this page is empty and no earlier page added rows,
            // e.g. 0 new rows with 0 held.
            if (result.result.length > 0 || activity.infoItems.size() > 0) {
            } else {
                ToastUtil2.showToast(activity, "暂无数据");
            }
            // Appends rather than replaces, so successive pages build up in infoItems.
            activity.infoItems.addAll(Arrays.asList(result.result));
            activity.adapter.notifyDataSetChanged();
        }
        // Old chart views are removed first so drawChart does not stack a second chart over the
        // first.
        activity.chartLayout.removeAllViews();
        activity.drawChart();
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
    }
}
