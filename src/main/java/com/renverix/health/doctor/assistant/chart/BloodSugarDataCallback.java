/*
 * Receives the result of a blood-sugar trend request for a BloodSugarChart and stores it in the
 * list for the chart's current tab: trendItems for tab 0, fullTrendItems for tab 1. Both callbacks
 * dismiss the host activity's loading dialog before touching the chart. Any other tab index
 * changes neither list.
 */
package com.renverix.health.doctor.assistant.chart;

import android.util.Log;

import com.renverix.health.doctor.assitant.bean.AssistantBloodSugarInfoTrendItem;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;

class BloodSugarDataCallback implements ResultCallback<ArrayList<AssistantBloodSugarInfoTrendItem>> {

	final BloodSugarChart chart;

	BloodSugarDataCallback(BloodSugarChart chart) {
		this.chart = chart;
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(chart.hostActivity);
		switch (chart.tabIndex) {
			case 0:
				// Clearing on error lets refreshChart draw no points instead of the previous
				// request's data.
				chart.trendItems.clear();
				break;
			case 1:
				chart.fullTrendItems.clear();
				break;
			default:
				break;
		}
		chart.refreshChart();
	}

	@Override
	public void onSuccess(ArrayList<AssistantBloodSugarInfoTrendItem> trendItems) {
		LoadingDialogUtil.dismiss(chart.hostActivity);
		if (trendItems != null) {
			Log.e("按钮局势图返回接口", trendItems.toString());
			switch (chart.tabIndex) {
				case 0:
					// Clear before addAll so the list is replaced, not appended to, on each
					// response.
					chart.trendItems.clear();
					chart.trendItems.addAll(trendItems);
					chart.dataView.setData(chart.trendItems);
					break;
				case 1:
					chart.fullTrendItems.clear();
					chart.fullTrendItems.addAll(trendItems);
					chart.dataView.setData(chart.fullTrendItems);
					break;
				default:
					break;
			}
			chart.refreshChart();
		} else {
			// A null result only clears the data view; refreshChart is not called, so both item
			// lists keep their previous contents.
			chart.dataView.setData(null);
		}
	}
}
