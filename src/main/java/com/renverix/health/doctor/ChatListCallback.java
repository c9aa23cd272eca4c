/*
 * Handles one page of the consultation list for MyDoActivity. It dismisses the loading dialog at
 * most once and ends the refresh or load-more animation chosen by activity.pageState. It then
 * merges the page into chatDoctorList and toggles the empty view and pull-to-load. The page number
 * given at construction decides whether the list is replaced (page 1) or appended to, and the
 * paging limits are taken from the response.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.ChatListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class ChatListCallback implements ResultCallback<ChatListInfo> {
    final MyDoActivity activity;
    /**
     * Page requested when this callback was built; only 1 clears chatDoctorList before adding.
     */
    private final int pageIndex;

    ChatListCallback(MyDoActivity activity, int pageIndex) {
        super();
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(ChatListInfo info) {
        // showLoading makes sure the dialog is dismissed only for loads that set the flag, and
        // only once.
        if (activity.showLoading) {
            LoadingDialogUtil.dismiss(activity);
            activity.showLoading = false;
        }
        // A successful load hides askIcon and resets the static MyDoActivity.showAsk flag.
        activity.askIcon.setVisibility(View.GONE);
        MyDoActivity.showAsk = false;

        // pageState 1 stops the refresh header; any other value stops the load-more footer.
        if (activity.pageState == 1) {
            activity.listView.stopRefresh();
        } else {
            activity.listView.stopLoadMore();
        }
        activity.updateIconsAndNotify();

        activity.noDataLayout.setVisibility(View.GONE);

        if (info == null || info.result == null) {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            activity.pageLimit = Integer.valueOf(info.getPageCount());
            activity.pageIndex = Integer.valueOf(info.getPageNo());
            if (pageIndex == 1) {
                activity.chatDoctorList.clear();
            }
            activity.chatDoctorList.addAll(Arrays.asList(info.result));
            if (activity.chatDoctorList.size() <= 0) {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                activity.noDataLayout.setVisibility(View.GONE);
            }

            // Example: pageCount 5 and pageNo 2 enable pulling for more; pageNo 5 disables it.
            if (activity.pageLimit > activity.pageIndex) {
                activity.listView.setPullLoadEnable(true);
            } else {
                activity.listView.setPullLoadEnable(false);
            }

            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ApiError error) {
        if (activity.showLoading) {
            LoadingDialogUtil.dismiss(activity);
            activity.showLoading = false;
        }
        if (activity.pageState == 1) {
            activity.listView.stopRefresh();
        } else {
            activity.listView.stopLoadMore();
        }
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
    }
}
