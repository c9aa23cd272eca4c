/*
 * Merges one page of consultation records into MyConsultDoctorActivity. Page 1 replaces the asks
 * list, later pages append, and an empty later page rolls page back. It also clears isLoading,
 * closes the loading dialog, and switches between recordListView and noDataImage.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.common.util.LogUtil;
import com.renverix.health.doctor.business.AssistantAskList;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class ConsultPageCallback implements ResultCallback<AssistantAskList> {
	final MyConsultDoctorActivity activity;

	ConsultPageCallback(MyConsultDoctorActivity myConsultDoctorActivity) {
		activity = myConsultDoctorActivity;
	}

	@Override
	public void onSuccess(AssistantAskList result) {
		// Clearing only for page 1 keeps earlier pages when the user scrolls for more.
		if (activity.page == 1) {
			activity.asks.clear();
		}
		activity.loadingDialog.dismiss();
		activity.isLoading = false;
		// A null result counts as no data.
		boolean hasMore = result != null && result.result.length > 0;
		// 取到空数据
		if (!hasMore && activity.page == 1) {
			// On this path onLoadComplete is not called, and only the visibility of the list and
			// the image changes.
			LogUtil.log("MyConsultDoctorActivity", "page为1时，查询无数据时显示无数据图片");
			// 设置无数据显示的图片
			activity.recordListView.setVisibility(View.GONE);
			activity.noDataImage.setVisibility(View.VISIBLE);
		} else if (hasMore || activity.page <= 1) {
			// This branch runs when data arrived or page is 0 or below; rows are appended, the
			// list is shown and the no-data image is hidden.
			for (int i = 0; i < result.result.length; i++) {
				activity.asks.add(result.result[i]);
			}
			activity.adapter.notifyDataSetChanged();
			activity.recordListView.onLoadComplete();

			if (activity.recordListView.getVisibility() != View.VISIBLE) {
				activity.recordListView.setVisibility(View.VISIBLE);
			}
			if (activity.noDataImage.getVisibility() == View.VISIBLE) {
				activity.noDataImage.setVisibility(View.GONE);
			}
			if (result.result.length < Integer.MAX_VALUE) {
				activity.recordListView.setHasMore(false);
				activity.recordListView.removeFooterView(activity.recordListView.getFooterLayout());
			}
			activity.recordListView.onLoadComplete();
		} else {
			// For example, if page is 3 and the response is empty, page drops to 2, so it again
			// names the last page that returned records.
			LogUtil.log("MyConsultDoctorActivity", "page大于1时，查询无数据时显示去掉加载框,设置数据page减一");
			activity.page--;
			activity.recordListView.onLoadComplete();
		}
	}

	@Override
	public void onError(ApiError apiError) {
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		activity.isLoading = false;
		// Errors on later pages keep the rows already listed; only a first-page failure shows the
		// no-data image.
		if (activity.page == 1) {
			LogUtil.log("MyConsultDoctorActivity", "page为1时，查询数据出错显示无数据图片");
			// 设置无数据显示的图片
			activity.recordListView.setVisibility(View.GONE);
			activity.noDataImage.setVisibility(View.VISIBLE);
		}
		activity.recordListView.onLoadComplete();
	}

}
