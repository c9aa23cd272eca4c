/*
 * Handles the reply to a report-list page request for a MyReportLinear. Success and error both
 * dismiss the loading dialog when flagged and stop the list animation, which is chosen by the
 * owner's pageLoadMode. On success it clears the report badge, stores the page counters and shows
 * the unprocessed total. It then replaces or appends the reports, sets the empty view and pull-up,
 * and resyncs the adapter's checked and expanded states. On error it shows a toast chosen by the
 * code.
 */
package com.renverix.health.doctor.custom;

import android.view.View;

import com.renverix.health.doctor.MyDoActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ReportListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class ReportListCallback implements ResultCallback<ReportListInfo> {
	ReportListCallback(MyReportLinear myReportLinear, int loadMode) {
		this.owner = myReportLinear;
		this.loadMode=loadMode;
	}

	final MyReportLinear owner;
	private final int loadMode;

	@Override
	public void onSuccess(
			ReportListInfo myReportList) {
		if (owner.loading) {
			LoadingDialogUtil.dismiss(owner.activity);
			owner.loading = false;
		}
		// A pageLoadMode of 1 stops load-more; any other value stops refresh.
		if (owner.pageLoadMode == 1)
			owner.listView.stopLoadMore();
		else
			owner.listView.stopRefresh();

		owner.activity.reportIcon.setVisibility(View.GONE);
		MyDoActivity.showReport = false;
		owner.activity.updateIconsAndNotify();

		owner.noDataLayout.setVisibility(View.GONE);
		if (myReportList != null && myReportList.result != null) {
			owner.totalPages = Integer.valueOf(myReportList.getPageCount());
			// totalCount is shown as the count still to handle: 12 produces "尚有12份未处理".
			owner.sendIndex = Integer.valueOf(myReportList.totalCount);
            owner.leaveCountText.setText("尚有"+owner.sendIndex+"份未处理");
			owner.pageIndex = Integer.valueOf(myReportList.getPageNo());

			// This callback's own loadMode of 1 replaces the reports; any other value appends
			// them.
			if (loadMode == 1) {
				owner.reports.clear();
			}
			owner.reports.addAll(Arrays.asList(myReportList.result));

			if (owner.reports.size() <= 0) {
				owner.noDataLayout.setVisibility(View.VISIBLE);
			} else {
				owner.noDataLayout.setVisibility(View.GONE);
			}

			// Pull-up stays on only while totalPages is greater than pageIndex, for example 5
			// pages with page 3 loaded.
			if (owner.totalPages > owner.pageIndex) {
				// 设置是否可以上拉
				owner.listView.setPullLoadEnable(true);
			} else {
				// 设置不可上拉
				owner.listView.setPullLoadEnable(false);
			}
			// The checked states are synced before the expanded states are reset, and both use the
			// full accumulated report list.
			owner.reportAdapter.syncCheckedStates(owner.reports);
			owner.reportAdapter.resetExpanded(owner.reports);
		} else {
			owner.noDataLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError(
			ApiError error) {
		if (owner.loading) {
			LoadingDialogUtil.dismiss(owner.activity);
			owner.loading = false;
		}
		if (owner.pageLoadMode == 1)
			owner.listView.stopLoadMore();
		else
			owner.listView.stopRefresh();
		// Code -96 shows code_unreach_server; any other code shows request_fail.
		if (error.getCode() == -96) {
			ToastUtil2.showToast(owner.activity,
					owner.activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(owner.activity,
					owner.activity.getString(R.string.request_fail));
		}
	}
}
