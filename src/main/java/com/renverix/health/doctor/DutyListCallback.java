/*
 * Loads MyDutyActivity's duty list. The loading dialog is dismissed on both paths, and on success
 * dutyList is replaced with the response. emptyLayout is shown on error, on a null list, or when
 * the result has no entries.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.MyDutyInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class DutyListCallback implements ResultCallback<List<MyDutyInfo>> {
    final MyDutyActivity activity;

    DutyListCallback(MyDutyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        // A failed request shows the empty view but leaves dutyList and the adapter unchanged.
        activity.emptyLayout.setVisibility(View.VISIBLE);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }

    @Override
    public void onSuccess(List<MyDutyInfo> list) {
        LoadingDialogUtil.dismiss(activity);
        activity.emptyLayout.setVisibility(View.GONE);
        // Clearing first means a null response also empties the list before the adapter refreshes.
        activity.dutyList.clear();
        if (list != null) {
            activity.dutyList.addAll(list);
            if (activity.dutyList.size() <= 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
            }
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
        // Runs on every success path, including null and empty results.
        activity.dutyAdapter.notifyDataSetChanged();
    }
}
