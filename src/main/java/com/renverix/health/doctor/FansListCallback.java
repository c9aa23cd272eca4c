/*
 * Appends one page of fans to MyFansActivity.fansList and updates totalPages and pageIndex from
 * the response. It then re-syncs the adapter's check states and toggles noBloodDateLayout as the
 * empty view.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.MyFansList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class FansListCallback implements ResultCallback<MyFansList> {
    final MyFansActivity activity;

    FansListCallback(MyFansActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyFansList info) {
        LoadingDialogUtil.dismiss(activity);

        // The empty view is hidden first and shown again only for a null response or an empty
        // combined list.
        activity.noBloodDateLayout.setVisibility(View.GONE);

        if (info == null || info.result == null) {
            activity.noBloodDateLayout.setVisibility(View.VISIBLE);
        } else {
            activity.totalPages = Integer.valueOf(info.getPageCount());
            activity.pageIndex = Integer.valueOf(info.getPageNo());

            // Pages are appended and never replaced here, so the caller must clear fansList before
            // requesting page 1, as FansDateSelectCallback does.
            activity.fansList.addAll(Arrays.asList(info.result));
            if (activity.fansList.size() <= 0) {
                activity.noBloodDateLayout.setVisibility(View.VISIBLE);
            } else {
                activity.noBloodDateLayout.setVisibility(View.GONE);
            }
            // syncCheckStates gets the full list after the append and before notifyDataSetChanged.
            activity.fansAdapter.syncCheckStates(activity.fansList);
            activity.fansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);

        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }
}
