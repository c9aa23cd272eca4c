/*
 * Handles the reply to a doctor-check page request by writing straight into the shared fields of a
 * MyDoUserLinear. Success and error both start the same way: they hide the loading dialog if the
 * owner's loading flag is set, then stop the list's pull animation. On success it clears the check
 * badge on MyDoActivity and stores the page counters. It then replaces or appends the rows and
 * sets the empty view and pull-up loading to match. On error it shows one of two toasts, chosen by
 * the error code.
 */
package com.renverix.health.doctor.custom;

import android.view.View;

import com.renverix.health.doctor.MyDoActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.bean.DoctorCheckPageList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class DoctorCheckCallback implements ResultCallback<DoctorCheckPageList> {
	DoctorCheckCallback(MyDoUserLinear myDoUserLinear, int loadMode) {
		this.owner = myDoUserLinear;
				this.loadMode=loadMode;
	}

	final MyDoUserLinear owner;
	private final int loadMode;

	@Override
	public void onSuccess(
			DoctorCheckPageList dsi) {
		// The flag is reset here, so a second reply to the same flagged request does not dismiss
		// the dialog again.
		if (owner.loading) {
			LoadingDialogUtil.dismiss(owner.doActivity);
			owner.loading = false;
		}
		// The owner's refreshState decides which animation ends: 1 ends a pull-up load-more, and
		// any other value ends a pull-down refresh.
		if (owner.refreshState == 1) {
			System.out.println("关闭加载更多");
			owner.listView.stopLoadMore();
		} else {
			System.out.println("关闭停止刷新");
			owner.listView.stopRefresh();
		}

		// Getting any successful reply clears the activity's check badge, even when the page is
		// empty.
		owner.doActivity.checkIcon.setVisibility(View.GONE);
		MyDoActivity.showCheck = false;
		owner.doActivity.updateIconsAndNotify();

		owner.noDataLayout.setVisibility(View.GONE);
		if (dsi != null && dsi.result != null) {
			owner.totalPages = Integer.valueOf(dsi.getPageCount());
			owner.currentPage = Integer.valueOf(dsi.getPageNo());

			// loadMode 1 replaces the list with this page. Any other mode appends the page, as
			// when page 2 is added below page 1.
			if (loadMode == 1) {
				owner.doctorCheckList.clear();
			}
			owner.doctorCheckList.addAll(Arrays.asList(dsi.result));

			// The empty view depends on the whole accumulated list, not just this page, so an
			// empty appended page keeps earlier rows visible.
			if (owner.doctorCheckList.size() <= 0) {
				owner.noDataLayout.setVisibility(View.VISIBLE);
			} else {
				owner.noDataLayout.setVisibility(View.GONE);
			}

			// Pull-up stays enabled while pages remain. With totalPages 3 and currentPage 2 it is
			// enabled; with currentPage 3 it is disabled.
			if (owner.totalPages > owner.currentPage) {
				// 设置是否可以上拉
				owner.listView.setPullLoadEnable(true);
			} else {
				// 设置不可上拉
				owner.listView.setPullLoadEnable(false);
			}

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
			LoadingDialogUtil.dismiss(owner.doActivity);
			owner.loading = false;
		}

		// 停止刷新
		if (owner.refreshState == 1) {
			owner.listView.stopLoadMore();
		} else {
			owner.listView.stopRefresh();
		}

		// Error code -96 shows the code_unreach_server text; every other code shows request_fail.
		if (error.getCode() == -96) {
			ToastUtil2.showToast(owner.doActivity, owner.doActivity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(owner.doActivity, owner.doActivity.getString(R.string.request_fail));
		}
	}
}
