/*
 * Shows blood pressure readings as a pressure chart, a pulse chart or a list, switching among them
 * from a radio group, button clicks or a tab string. bindViews must run first, because it looks up
 * the containers, the stats view and the radio group that every later method uses. A fetch clears
 * the chart and stats; the request's result then lands in onSuccess or onError, which store the
 * readings in data and redraw. Switching tabs redraws from the stored data without a new request,
 * using chartType to pick the chart.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assistant.chart.BodyChartBuilder;
import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoTrendItem;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;

import org.achartengine.GraphicalView;

public class BloodPressureChart extends LinearLayout implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		ResultCallback<ArrayList<AssistantBloodInfoTrendItem>> {

	private LinearLayout chartContainer;
	/**
	 * Last loaded readings. The list starts empty and is replaced wholesale on each result, so tab
	 * switches redraw from it.
	 */
	ArrayList<AssistantBloodInfoTrendItem> data;
	BloodPressureData dataView;
	private RadioGroup radioGroup;
	Activity activity;
	private RelativeLayout listLayout;
	private LazyListView listView;
	private BloodPressureChart chartLayout;
	private LinearLayout headContainer;
	private LoadingStateListener listController;

	/**
	 * 0 draws the pressure chart and 1 the pulse chart. drawChart handles no other value, and the
	 * code here only ever assigns these two.
	 */
	private int chartType;


	public BloodPressureChart(Context context) {
		super(context);
		data = new ArrayList<AssistantBloodInfoTrendItem>();
		chartType = 0;
	}

	public BloodPressureChart(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		data = new ArrayList<AssistantBloodInfoTrendItem>();
		chartType = 0;
	}

	/**
	 * Clears the chart and stats before sending, so stale values don't show while the request
	 * runs; this view is the callback.
	 */
	public RequestHandle fetchBloodTrend(String deviceNumber, String userId,
			String startTime, String endTime, String sortTime, String orderBy) {
		RequestHandle requestHandle = null;
		chartContainer.removeAllViews();
		dataView.showTrend(null);
		requestHandle = HealthDataApi.getBloodPressureTrendList(deviceNumber,
				userId, startTime, endTime, sortTime, orderBy, this);
		return requestHandle;

	}


	/**
	 * Does the same clearing as fetchBloodTrend, but uses a different query and routes the result
	 * through a BloodPressureTrendCallback wrapping this view.
	 */
	public RequestHandle fetchBloodTrendCharted(String deviceNumber,
			String userId, String startTime, String endTime, String sortTime,
			String orderBy) {
		RequestHandle requestHandle = null;
		chartContainer.removeAllViews();
		dataView.showTrend(null);
		requestHandle = HealthDataApi.getBloodPressureListAllByCondition(deviceNumber,
				userId, startTime, endTime, sortTime, orderBy,
				new BloodPressureTrendCallback(this));
		return requestHandle;
	}

	@Override
	public void onSuccess(ArrayList<AssistantBloodInfoTrendItem> result) {
		if (result != null) {
			Log.i("大的局势图返回值", result.toString());
			// A tab switch may have drawn a chart since the request was sent, so drawChart empties
			// the container first.
			data = result;
			drawChart();
			dataView.showTrend(data);
			Log.i("onsuccess", "null");
		} else {
			// A null result clears the stats but leaves the chart container empty, as the fetch
			// left it.
			dataView.showTrend(null);
		}
	}

	@Override
	public void onError(ApiError error) {
		Log.i("onError", "");
		// On failure the chart is redrawn from an empty list, replacing any earlier data; the
		// stats stay cleared from the fetch.
		data = new ArrayList<AssistantBloodInfoTrendItem>();
		drawChart();
	}

	/**
	 * Builds two views of the same data, since a View has only one parent: one goes in
	 * chartContainer and one in the popup. Touching the inline chart shows the popup, and touching
	 * the popup chart dismisses it. chartContainer is emptied first, so charts never stack.
	 */
	final void drawChart() {
		chartContainer.removeAllViews();
		GraphicalView xylineChart1 = null;
		GraphicalView chartView = null;
		switch (chartType) {
		case 0:

			chartView = new BodyChartBuilder().createBloodPressureChart(
					getContext(), data);
			GraphicalView presureView = new BodyChartBuilder()
					.createBloodPressureChart(getContext(), data);
			xylineChart1 = presureView;
			break;
		case 1:

			chartView = new BodyChartBuilder().createPulseChart(getContext(),
					data);
			GraphicalView pulseView = new BodyChartBuilder()
					.createPulseChart(getContext(), data);
			xylineChart1 = pulseView;

		}

		ChartPopupWindow popupWindow = new ChartPopupWindow(getContext(),
				xylineChart1);
		xylineChart1.setOnTouchListener(new BloodPressurePopupDismissListener(this,
				popupWindow));
		chartView.setOnTouchListener(new BloodPressurePopupShowListener(this,
				popupWindow));
		chartContainer.addView(chartView, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}

	/**
	 * 绑定控件
	 * 
	 * @param activity
	 */
	public void bindViews(Activity activity, View headView,
			LazyListView listView, LoadingStateListener controller) {
		listController = controller;
		this.listView = listView;
		listLayout = (RelativeLayout) activity.findViewById(R.id.layoutList);
		this.chartLayout = (BloodPressureChart) activity
				.findViewById(R.id.layoutBloodPressureChart);
		this.activity = activity;
		if (headView != null) {
			headContainer = (LinearLayout) activity
					.findViewById(R.id.layoutBloodPressureHeadContainer);
			headContainer.addView(headView, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		}
		chartContainer = (LinearLayout) activity.findViewById(R.id.layoutChart);
		// dataView is looked up inside this layout, while the other views come from the whole
		// activity, so the stats layout must be a descendant of this chart.
		dataView = (BloodPressureData) findViewById(R.id.layoutBloodPressureData);

		dataView.bindViews(activity);

		radioGroup = (RadioGroup) activity.findViewById(R.id.mynewsradiogroup);
		// The listener is set before the first button is checked, so checking it can reach
		// onCheckedChanged and draw the initial view. If that button is already checked, nothing
		// fires.
		radioGroup.setOnCheckedChangeListener(this);
		((RadioButton) radioGroup.getChildAt(0)).toggle();

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each chart tab hides the list, shows the chart layout and redraws. The list tab only
		// swaps visibility and leaves the chart untouched. The controller gets true only when the
		// list is visible.
		switch (checkedId) {
		case R.id.rbBloodValues:
			listController.onLoadingChanged(false);
			listLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			chartLayout.setVisibility(View.VISIBLE);
			this.chartType = 0;
			this.drawChart();
			break;
		case R.id.rbBloodPulse:
			listController.onLoadingChanged(false);
			listLayout.setVisibility(View.GONE);
			this.listView.setVisibility(View.GONE);
			chartLayout.setVisibility(View.VISIBLE);
			this.chartType = 1;
			this.drawChart();
			break;
		case R.id.rbBloodDateList:
			listController.onLoadingChanged(true);
			listLayout.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.VISIBLE);
			chartLayout.setVisibility(View.GONE);
			break;
		}
	}
	/**
	 * Does the same switching as the radio group, keyed by string: "1" pressure chart, "2" pulse
	 * chart, "3" list. "4" and any other value do nothing, a null tab throws, and the radio
	 * buttons are not re-checked.
	 */
	public void selectTab(String tab){
		if(tab.equals("1")){//大的局势图
			listController.onLoadingChanged(false);
			listLayout.setVisibility(View.GONE);
			this.listView.setVisibility(View.GONE);
			chartLayout.setVisibility(View.VISIBLE);
			this.chartType = 0;
			this.drawChart();
		}else if(tab.equals("2")){//心率
			listController.onLoadingChanged(false);
			listLayout.setVisibility(View.GONE);
			this.listView.setVisibility(View.GONE);
			chartLayout.setVisibility(View.VISIBLE);
			this.chartType = 1;
			this.drawChart();
		}else if(tab.equals("3")){//列表
			listController.onLoadingChanged(true);
			listLayout.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.VISIBLE);
			chartLayout.setVisibility(View.GONE);
		}else if(tab.equals("4")){
			
		}
		
	}

	@Override
	public void onClick(View view) {
		// Changes only the chart type and redraws. Unlike the tab paths, it leaves list and chart
		// visibility as they are.
		switch (view.getId()) {
		case R.id.btBlood:// 血压趋势图
			chartType = 0;
			this.drawChart();
			break;
		case R.id.btBloodPluse:// 脉率血压折线图
			chartType = 1;
			this.drawChart();
			break;
		}
	}
}
