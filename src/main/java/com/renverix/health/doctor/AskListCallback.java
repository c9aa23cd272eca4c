/*
 * Receives one page of the free-ask list for SearchFreeActivity, appends it to askList, records
 * the paging state and toggles the empty-state layout. Errors only close the loading dialog and
 * show a toast.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.AskListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class AskListCallback implements ResultCallback<AskListInfo> {
    final SearchFreeActivity activity;

    AskListCallback(SearchFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AskListInfo askListInfo) {
        LoadingDialogUtil.dismiss(activity);
        activity.noDataLayout.setVisibility(View.GONE);
        if (askListInfo != null && askListInfo.result != null) {
            // The page count and page number arrive as strings and go through Integer.parseInt, so
            // a non-numeric value throws NumberFormatException before any rows are added.
            activity.lastPage = Integer.parseInt(askListInfo.getPageCount());
            activity.pageIndex = Integer.parseInt(askListInfo.getPageNo());
            // Rows are appended, not replaced, so earlier pages stay in askList; two pages of 10
            // leave 20 entries.
            activity.askList.addAll(Arrays.asList(askListInfo.result));
            if (activity.askList.size() > 0) {
                activity.noDataLayout.setVisibility(View.GONE);
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            activity.freeAdapter.notifyDataSetChanged();
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(activity);
        // Code -96 selects the code_unreach_server string; every other code falls back to
        // request_fail.
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }
}
