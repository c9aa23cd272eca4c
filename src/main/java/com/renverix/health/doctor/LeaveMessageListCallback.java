/*
 * Appends a page of leave messages to LeaveMessageListActivity's list and refreshes its adapter.
 * The no-data layout is shown or hidden according to whether the combined list is empty. A null
 * response or result shows the no-data layout and leaves the list untouched. Errors dismiss the
 * loading dialog and toast the -96 unreachable-server message or the generic failure text.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.LeaveMessageListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class LeaveMessageListCallback implements ResultCallback<LeaveMessageListInfo> {
    final LeaveMessageListActivity activity;
    
    LeaveMessageListCallback(LeaveMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LeaveMessageListInfo data) {
        LoadingDialogUtil.dismiss(activity);
        // Every success starts with the empty view hidden; the branches below show it again when
        // needed.
        activity.noDataLayout.setVisibility(View.GONE);
        if (data != null && data.result != null) {
            activity.pageCount = Integer.valueOf(data.getPageCount());
            activity.pageNo = Integer.valueOf(data.getPageNo());
            activity.messages.addAll(Arrays.asList(data.result));
            // The check is on the accumulated list, so an empty later page leaves earlier messages
            // visible.
            if (activity.messages.size() <= 0) {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                activity.noDataLayout.setVisibility(View.GONE);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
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
