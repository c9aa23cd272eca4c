/*
 * Receives one page of fan search results for SearchFansActivity. It appends the page to fansList,
 * records the page number and page count, and shows or hides the no-data layout. Errors only
 * dismiss the loading dialog and show a toast, leaving the list as it was.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.MyFansList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class FansListCallback2 implements ResultCallback<MyFansList> {
    final SearchFansActivity activity;

    FansListCallback2(SearchFansActivity searchFansActivity) {
        this.activity = searchFansActivity;
    }

    @Override
    public void onSuccess(MyFansList data) {
        LoadingDialogUtil.dismiss(this.activity);
        // The no-data layout is hidden first and shown again below only when there is nothing to
        // display.
        this.activity.noDataLayout.setVisibility(View.GONE);
        if (data != null && data.result != null) {
            // lastPage and pageIndex are taken from the page data in the response.
            this.activity.lastPage = Integer.valueOf(data.getPageCount());
            this.activity.pageIndex = Integer.valueOf(data.getPageNo());
            // Results are appended rather than replaced, so fansList must be cleared before
            // requesting a new search from page 1.
            this.activity.fansList.addAll(Arrays.asList(data.result));
            // The check uses the size of the combined list, so an empty later page keeps the
            // earlier results visible.
            if (this.activity.fansList.size() <= 0) {
                this.activity.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                this.activity.noDataLayout.setVisibility(View.GONE);
            }
            this.activity.fansAdapter.notifyDataSetChanged();
            return;
        }
        // A null response or a null result array shows the no-data layout and leaves fansList as
        // it was.
        this.activity.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(ApiError error) {
        LoadingDialogUtil.dismiss(this.activity);
        if (error.getCode() == -96) {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(this.activity, this.activity.getString(R.string.request_fail));
        }
    }
}
