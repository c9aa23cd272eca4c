/*
 * Receives the blood-record list for MyFansDetailsActivity and dismisses the loading dialog. It
 * then either redraws charView with the activity's existing bloodInfoList or replaces that list
 * with the response before redrawing.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;
import com.renverix.health.doctor.view.ListViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

class BloodInfoCallback implements ResultCallback<ArrayList<AssistantBloodInfoListWz>> {
    final MyFansDetailsActivity activity;

    BloodInfoCallback(MyFansDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        // Error code -96 gets the code_unreach_server toast; every other code gets request_fail.
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(ArrayList<AssistantBloodInfoListWz> info) {
        LoadingDialogUtil.dismiss(activity);
        // A null or empty response leaves bloodInfoList untouched, so the chart is redrawn with
        // whatever the previous load stored.
        if (info == null || info.size() <= 0) {
            activity.charView.setData(activity.bloodInfoList, ListViewUtils.getScreenWidth(activity));
        } else {
            // clear then addAll replaces the contents in place, keeping the same list object that
            // ChartClickListener later hands to ChartViewActivity.
            activity.bloodInfoList.clear();
            activity.bloodInfoList.addAll(info);
            // Reads only the first eat record of the last entry; an entry with an empty eatDatas
            // array is skipped here.
            if (activity.bloodInfoList.get(activity.bloodInfoList.size() - 1).eatDatas.length > 0) {
                String time = Arrays.asList(activity.bloodInfoList
                        .get(activity.bloodInfoList.size() - 1).eatDatas).get(0).getEatTime();
                System.out.println("time=" + time);
                DateUtil.isSameDate(new Date(), DateUtil.parseDateTime(time));
            }
            try {
                activity.charView.setData(activity.bloodInfoList, ListViewUtils.getScreenWidth(activity));
            } catch (Exception e) {

            }
        }
    }
}
