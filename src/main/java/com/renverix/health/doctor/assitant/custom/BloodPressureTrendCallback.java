/*
 * Receives blood pressure trend points for a BloodPressureChart: it closes the loading dialog,
 * stores a non-null list in chart.data, redraws the chart and hands the same data to
 * dataView.showTrend.
 */
package com.renverix.health.doctor.assitant.custom;

import android.util.Log;

import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoTrendItem;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;

class BloodPressureTrendCallback implements
		ResultCallback<ArrayList<AssistantBloodInfoTrendItem>> {

	final BloodPressureChart chart;

	BloodPressureTrendCallback(BloodPressureChart bloodPressureChart) {
		this.chart = bloodPressureChart;
	}

	@Override
	public void onSuccess(ArrayList<AssistantBloodInfoTrendItem> result) {
		LoadingDialogUtil.dismiss(chart.activity);
		if (result != null) {
			Log.e("按钮局势图返回接口", result.toString());
			chart.data = result;
			chart.drawChart();
			chart.dataView.showTrend(chart.data);
			Log.i("onsuccess", "null");

		}else{
			chart.dataView.showTrend(null);
		}
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(chart.activity);
		// On failure the chart is redrawn from an empty list, while dataView is left as it was.
		chart.data = new ArrayList<AssistantBloodInfoTrendItem>();
		chart.drawChart();
	}

}
