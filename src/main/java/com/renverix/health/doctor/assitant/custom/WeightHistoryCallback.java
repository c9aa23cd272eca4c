/*
 * Loads weight history into a WeightDataHorizontalView. On success it closes the loading dialog,
 * replaces historyData with the result, clears chartContainer and calls refreshChart. On failure
 * it closes the dialog and shows a request-failure toast.
 */
package com.renverix.health.doctor.assitant.custom;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.WeightHistoryData;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.List;

class WeightHistoryCallback implements ResultCallback<List<WeightHistoryData>> {

	final WeightDataHorizontalView view;

	WeightHistoryCallback(WeightDataHorizontalView waistHorizontalView) {
		this.view = waistHorizontalView;
	}

	@Override
	public void onSuccess(List<WeightHistoryData> result) {
		LoadingDialogUtil.dismiss(view.activity);
		System.out.println("体脂秤数据接口成功1 horizon");
		// Clearing comes before the null and empty check, so an empty or null reply still removes
		// old points, and refreshChart then runs on an empty list.
		view.historyData.clear();

		if (result != null && result.size() > 0) {
			view.historyData.addAll(result);
		}
		view.chartContainer.removeAllViews();
		view.refreshChart();
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(view.activity);
		ToastUtil2.showToast(view.activity,
				view.activity.getString(R.string.request_fail));
		System.out.println("体脂称数据失败接口失败");
	}

}
