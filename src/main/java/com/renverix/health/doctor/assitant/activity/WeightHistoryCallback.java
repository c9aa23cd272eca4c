/*
 * Handles the weight history reply for WeightDataActivity. It replaces historyData with the
 * returned records and redraws the trend chart through showChart. Errors close the loading dialog
 * and show a failure toast, leaving historyData and the chart unchanged.
 */
package com.renverix.health.doctor.assitant.activity;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.WeightHistoryData;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class WeightHistoryCallback implements ResultCallback<List<WeightHistoryData>> {
    final WeightDataActivity activity;
    WeightHistoryCallback(WeightDataActivity a) { activity = a; }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        System.out.println("体脂称数据失败接口失败");
    }

    @Override
    public void onSuccess(List<WeightHistoryData> result) {
        LoadingDialogUtil.dismiss(activity);
        System.out.println("体脂秤数据接口成功1");
        // The list is cleared before the check, so a null or empty reply makes showChart work from
        // an empty list.
        activity.historyData.clear();
        if (result != null && result.size() > 0) {
            activity.historyData.addAll(result);
        }
        activity.chartLayout.removeAllViews();
        activity.showChart();
    }
}
