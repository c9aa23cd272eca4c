/*
 * Handles the bracelet sleep-data reply. It replaces BraceletActivity's sleepDataList with the
 * returned records, has the activity recompute its totals through sumSleepData, and rebuilds the
 * chart. Errors only close the loading dialog, show a failure toast and print a console line.
 */
package com.renverix.health.doctor.assitant.activity;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.BraceletSleepData;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class BraceletSleepCallback implements ResultCallback<List<BraceletSleepData>> {
    final BraceletActivity activity;
    BraceletSleepCallback(BraceletActivity a) { activity = a; }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        System.out.println("睡眠数据接口失败");
    }

    @Override
    public void onSuccess(List<BraceletSleepData> result) {
        LoadingDialogUtil.dismiss(activity);
        System.out.println("睡眠数据接口成功");
        // The list is cleared before the size check, so a null or empty reply leaves it empty
        // rather than holding the previous records.
        activity.sleepDataList.clear();
        if (result != null && result.size() > 0) {
            activity.sleepDataList.addAll(result);
        }
        // sumSleepData runs after the list is refilled and before drawChart.
        activity.sumSleepData();
        activity.chartLayout.removeAllViews();
        activity.drawChart();
    }
}
