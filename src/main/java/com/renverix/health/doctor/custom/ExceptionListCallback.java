/*
 * Handles the reply to an exception-list page request for a MyExceptionLinear by writing into the
 * owner's shared fields. Success and error both hide the loading dialog while the owner's loading
 * flag is set, then stop the list animation. On success it clears the exception badge on
 * MyDoActivity and records the page counters. It then replaces or appends the rows, sets the empty
 * view and pull-up, syncs the check states and refreshes the adapter. On error it shows a toast
 * chosen by the error code.
 */
package com.renverix.health.doctor.custom;

import android.view.View;

import com.renverix.health.doctor.MyDoActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.ExceptionListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class ExceptionListCallback implements ResultCallback<ExceptionListInfo> {
	ExceptionListCallback(MyExceptionLinear myExceptionLinear, int loadMode) {
		this.owner = myExceptionLinear;
		this.loadMode=loadMode;
	}

	final MyExceptionLinear owner;
	private final int loadMode;

	@Override
	public void onSuccess(
			ExceptionListInfo exceptionListInfo) {
		if (owner.loading) {
			LoadingDialogUtil.dismiss(owner.activity);
			owner.loading = false;
		}
		// Here the owner's loadMode field picks the animation: 1 stops load-more, and anything
		// else stops refresh.
		if (owner.loadMode == 1)
			owner.listView.stopLoadMore();
		else
			owner.listView.stopRefresh();

		owner.activity.extremeIcon.setVisibility(View.GONE);
		MyDoActivity.showExtreme = false;
		owner.activity.updateIconsAndNotify();

		owner.noDataLayout.setVisibility(View.GONE);
		if (exceptionListInfo != null && exceptionListInfo.result != null) {
			owner.totalPages = Integer.valueOf(exceptionListInfo
					.getPageCount());
			owner.pageIndex = Integer.valueOf(exceptionListInfo.getPageNo());

			// This callback's own loadMode decides the rows: 1 replaces the list, and any other
			// value appends this page's rows.
			if (loadMode == 1) {
				owner.exceptionList.clear();
			}
			for (ExceptionInfo cpInfo : exceptionListInfo.result) {
				owner.exceptionList.add(cpInfo);
			}

			if (owner.exceptionList.size() <= 0) {
				owner.noDataLayout.setVisibility(View.VISIBLE);
			} else {
				owner.noDataLayout.setVisibility(View.GONE);
			}

			// With totalPages 4 and pageIndex 4, pull-up is disabled; with pageIndex 2 it stays
			// enabled.
			if (owner.totalPages > owner.pageIndex) {
				// 设置是否可以上拉
				owner.listView.setPullLoadEnable(true);
			} else {
				// 设置不可上拉
				owner.listView.setPullLoadEnable(false);
			}
			// Check states are brought in line with the new list before notifyDataSetChanged
			// redraws the rows.
			owner.adapter.syncCheckStates(owner.exceptionList);
			// 把最新的列表显示到界面
			owner.adapter.notifyDataSetChanged();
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
		if (owner.loadMode == 1)
			owner.listView.stopLoadMore();
		else
			owner.listView.stopRefresh();
		// Code -96 shows code_unreach_server; all other codes show request_fail.
		if (error.getCode() == -96) {
			ToastUtil2.showToast(owner.activity,
					owner.activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(owner.activity,
					owner.activity.getString(R.string.request_fail));
		}

	}
}
