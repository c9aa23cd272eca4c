/*
 * Handles one page of weight records for WeightDataActivity's data list. It stores the page count,
 * appends the page's records to pageItems and refreshes listAdapter. Unlike the history reply, it
 * leaves the chart untouched.
 */
package com.renverix.health.doctor.assitant.activity;

import android.util.Log;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.WeightPageInfoList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class WeightPageInfoCallback implements ResultCallback<WeightPageInfoList> {
    final WeightDataActivity activity;
    WeightPageInfoCallback(WeightDataActivity a) { activity = a; }

    @Override
    public void onSuccess(WeightPageInfoList result) {
        LoadingDialogUtil.dismiss(activity);
        System.out.println("体脂秤分页数据接口成功2");
        if (result != null && result.result != null) {
            Log.i("计步器信息列表", result.toString());
            // pageCount arrives as a string, and a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            activity.pageCount = Integer.valueOf(result.pageCount);
            // The no-data toast shows only when this page is empty and no earlier page added rows,
            // e.g. 0 new rows with 0 held.
            if (result.result.length > 0 || activity.pageItems.size() > 0) {
            } else {
                ToastUtil2.showToast(activity, "暂无数据");
            }
            // Pages accumulate here, and WeightFamilyMemberClickListener clears pageItems when the
            // member changes.
            activity.pageItems.addAll(Arrays.asList(result.result));
            activity.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
    }
}
