/*
 * Appends one page of fans to SearchFansListActivity's fansList and records lastPage and pageIndex
 * from the response. It then hands the whole list to the adapter's resetChecked and refreshes the
 * adapter. Errors close the loading dialog and show a toast.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.MyFansList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class FansListCallback3 implements ResultCallback<MyFansList> {
    final SearchFansListActivity activity;

    FansListCallback3(SearchFansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyFansList fansListInfo) {
        LoadingDialogUtil.dismiss(activity);
        // The empty-state layout is hidden first. It is shown again only when the response has no
        // result array or the combined list is still empty.
        activity.noDataLayout.setVisibility(View.GONE);
        if (fansListInfo != null && fansListInfo.result != null) {
            // Both paging values are parsed from strings; a non-numeric value throws
            // NumberFormatException before the page is appended.
            activity.lastPage = Integer.parseInt(fansListInfo.getPageCount());
            activity.pageIndex = Integer.parseInt(fansListInfo.getPageNo());
            activity.fansList.addAll(Arrays.asList(fansListInfo.result));
            if (activity.fansList.size() > 0) {
                activity.noDataLayout.setVisibility(View.GONE);
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            // resetChecked receives the full accumulated list, not just the new page, before
            // notifyDataSetChanged redraws the rows.
            activity.fansListAdapter.resetChecked(activity.fansList);
            activity.fansListAdapter.notifyDataSetChanged();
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
