/*
 * Handles the bracelet sport-summary reply. It clears sportItems, passes the step, energy,
 * distance and plan totals to the header view, and refills sportItems from resultMap before it
 * rebuilds the chart. Errors close the loading dialog and show a failure toast.
 */
package com.renverix.health.doctor.assitant.activity;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.BraceletSportInfoList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class BraceletSportInfoCallback implements ResultCallback<BraceletSportInfoList> {
    final BraceletActivity activity;
    BraceletSportInfoCallback(BraceletActivity a) { activity = a; }

    @Override
    public void onSuccess(BraceletSportInfoList result) {
        LoadingDialogUtil.dismiss(activity);
        activity.sportItems.clear();
        // Both branches set the header data, but only a non-empty resultMap adds rows. A reply
        // with an empty resultMap updates the header and leaves sportItems empty. A null reply
        // updates neither.
        if (result != null && result.resultMap.length > 0) {
            activity.headView.setReportData(result.walkStepsSum, result.consumeEnergySum, result.distanceSum, result.planWalkStepsSum, result.planDetails);
            activity.sportItems.addAll(Arrays.asList(result.resultMap));
        } else if (result != null) {
            activity.headView.setReportData(result.walkStepsSum, result.consumeEnergySum, result.distanceSum, result.planWalkStepsSum, result.planDetails);
        }
        // The chart is rebuilt in every success case, including a null reply, after its old views
        // are removed.
        activity.chartLayout.removeAllViews();
        activity.drawChart();
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
    }
}
