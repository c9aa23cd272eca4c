package com.renverix.health.doctor.assistant.chart;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodSugarInfoTrendItem;
import com.renverix.health.doctor.assitant.custom.BloodSugarData;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;

import org.achartengine.GraphicalView;

/**
 * Trend chart for one patient's blood sugar. Tab 0 draws the fasting chart from trendItems and tab
 * 1 draws the postprandial chart from fullTrendItems. Request results come back through onSuccess and
 * onError.
 */
public class BloodSugarChart extends LinearLayout implements View.OnClickListener,
		ResultCallback<ArrayList<AssistantBloodSugarInfoTrendItem>> {

	Activity hostActivity;

	private RelativeLayout listLayout;
	private LazyListView listView;
	private BloodSugarChart chartView;
	private BooleanCallback visibilityController;
	private StringCallback tabController;

	private LinearLayout headContainer;
	private LinearLayout chartContainer;
	BloodSugarData dataView;

	/**
	 * Tab 0 cache. Switching back to tab 0 only refetches when this is empty.
	 */
	ArrayList<AssistantBloodSugarInfoTrendItem> trendItems = new ArrayList<AssistantBloodSugarInfoTrendItem>();

	/**
	 * Tab 1 cache. Switching to tab 1 only refetches when this is empty.
	 */
	ArrayList<AssistantBloodSugarInfoTrendItem> fullTrendItems = new ArrayList<AssistantBloodSugarInfoTrendItem>();

	/**
	 * Only 0 or 1 is ever assigned. It decides which list onSuccess and onError fill and which chart
	 * refreshChart builds.
	 */
	int tabIndex = 0;

	public BloodSugarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BloodSugarChart(Context context) {
		super(context);
	}

	/**
	 * Replaces the chart in chartContainer, so a late reply never stacks a second chart.
	 */
	final void refreshChart() {
		chartContainer.removeAllViews();
		// 刷新图形
		GraphicalView viewImg = null;
		GraphicalView viewContainer = null;
		switch (tabIndex) {
		case 0:
			viewImg = new BloodSugarChartBuilder()
					.createFastingBloodSugarChart(getContext(),
							trendItems);
			// A View can have only one parent, so the popup gets its own chart instance built from
			// the same list instead of sharing viewImg.
			viewContainer =  new BloodSugarChartBuilder()
					.createFastingBloodSugarChart(getContext(),
							trendItems);
			break;
		case 1:
			viewImg = new BloodSugarChartBuilder()
					.createPostprandialBloodSugarChart(getContext(),
							fullTrendItems);
			viewContainer = new BloodSugarChartBuilder()
					.createPostprandialBloodSugarChart(getContext(),
							fullTrendItems);
			break;
		}
		
		// the inline chart opens the popup, the popup's own copy closes it
		ChartPopupWindow popupWindow = new ChartPopupWindow(getContext(), viewContainer);
		viewContainer.setOnTouchListener(new DismissOnTouchListener(BloodSugarChart.this, popupWindow));
		viewImg.setOnTouchListener(new ShowPopupOnTouchListener(BloodSugarChart.this, popupWindow));

		chartContainer.addView(viewImg, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private void clearTrendItems() {
		this.trendItems.clear();
	}

	private void resetToDefaultTab() {
		visibilityController.onStateChanged2(false);
		listLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		chartView.setVisibility(View.VISIBLE);

		// tabIndex must be set before refreshing and loading, so the eventual onSuccess fills
		// trendItems and not the other list.
		tabIndex = 0;
		tabController.onResult("0");

		refreshChart();

		// Fetch only on an empty cache. "0" is the isFull flag used for tab 0.
		if (trendItems.size() < 1) {
			loadFastingTrend("0");
		}
	}

	/**
	 * Stores the query so later loadFastingTrend calls reuse it. Only the tab 0 cache is cleared
	 * here, so tab 1 keeps data from the previous query.
	 */
	public RequestHandle fetchTrend(String dateRange, String tab,
			String startDate, String endDate, String furtherRange) {

		clearTrendItems();

		this.conditionType = dateRange;
		this.searchType = tab;
		this.dateStart = startDate;
		this.dateEnd = endDate;

		chartContainer.removeAllViews();
		dataView.setData(null);
		return HealthDataApi.getBloodSugarTrendList(dateRange, tab,
				startDate, endDate, furtherRange,
				forCurrentTab());
	}

	@Override
	public void onClick(View view) {

		int id = view.getId();
		switch (id) {
		}
	}

	/**
	 * The result goes to a BloodSugarDataCallback, not to this view's onSuccess. The query fields
	 * used by loadFastingTrend are left unchanged.
	 */
	public RequestHandle fetchTrendWithLog(String tel, String condition,
			String search, String startDate, String endDate, String isFull) {
		System.out.println("按钮点击趋势图变化数据：" + "tel: " + tel + " conditionType:"
				+ condition + "searchType" + search + "dateStart: " + startDate
				+ " dateEnd: " + endDate + " isFull " + isFull);
		chartContainer.removeAllViews();
		dataView.setData(null);
		return HealthDataApi.getBloodSugarListAllByCondition(tel, condition, search,
				startDate, endDate, isFull, new BloodSugarDataCallback(this));
	}

	private String conditionType;
	private String searchType;
	private String dateStart;
	private String dateEnd;

	/**
	 * Reuses the parameters saved by the last fetchTrend. They stay null until that has run. A
	 * reply that comes after a switch to the other tab is dropped.
	 */
	public void loadFastingTrend(String isFull) {
		chartContainer.removeAllViews();
		dataView.setData(null);
		System.out.println("空腹：" + "tel: " + conditionType + " type:"
				+ searchType + "dateStart: " + dateStart + " dateEnd: "
				+ dateEnd + " isFull " + isFull);
		HealthDataApi.getBloodSugarTrendList(conditionType, searchType, dateStart,
				dateEnd, isFull, forCurrentTab());
	}

	/**
	 * Hands a trend reply to this view only while the tab that asked for it is still shown.
	 */
	private ResultCallback<ArrayList<AssistantBloodSugarInfoTrendItem>> forCurrentTab() {
		final int requestTab = tabIndex;
		return new ResultCallback<ArrayList<AssistantBloodSugarInfoTrendItem>>() {
			@Override
			public void onSuccess(ArrayList<AssistantBloodSugarInfoTrendItem> data) {
				if (requestTab == tabIndex) {
					BloodSugarChart.this.onSuccess(data);
				}
			}

			@Override
			public void onError(ApiError err) {
				if (requestTab == tabIndex) {
					BloodSugarChart.this.onError(err);
				}
			}
		};
	}

	/**
	 * Must run before any other method, since every view field is resolved here. header may be
	 * null. dataView is looked up among this layout's own children, while the other views come
	 * from the activity.
	 */
	public void init(Activity hostActivity, View header,
			StringCallback tabController, LazyListView list,
			BooleanCallback visibilityController) {
		this.visibilityController = visibilityController;
		listView = list;
		listLayout = (RelativeLayout) hostActivity
				.findViewById(R.id.layoutList);
		chartView = (BloodSugarChart) hostActivity
				.findViewById(R.id.layoutBloodSugarChart);
		this.hostActivity = hostActivity;
		this.tabController = tabController;
		if (null != header) {
			headContainer = (LinearLayout) hostActivity
					.findViewById(R.id.layoutBloodSugarHeadContainer);
			headContainer.addView(header, new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		chartContainer = (LinearLayout) hostActivity
				.findViewById(R.id.layoutChart);
		dataView = (BloodSugarData) findViewById(R.id.layoutBloodSugarData);
		dataView.bindViews(hostActivity);
	}

	@Override
	public void onSuccess(ArrayList<AssistantBloodSugarInfoTrendItem> data) {
		// A null result clears the data panel but leaves the chart and both caches as they were.
		if (null != data) {
			// 设置图形数据
			switch (tabIndex) {
			case 0:
				trendItems.clear();
				trendItems.addAll(data);
				dataView.setData(trendItems);
				break;
			case 1:
				fullTrendItems.clear();
				fullTrendItems.addAll(data);
				dataView.setData(fullTrendItems);
				break;
			}
			refreshChart();
		} else {
			dataView.setData(null);
		}
	}

	public void onIndexChanged(Integer idx) {
		
	}

	/**
	 * Empties the current tab's cache and redraws, so the chart shows no points. Because the cache
	 * is now empty, the next switch to this tab fetches again.
	 */
	@Override
	public void onError(ApiError err) {

		switch (tabIndex) {
		case 0:
			this.trendItems.clear();
			break;
		case 1:
			this.fullTrendItems.clear();
			break;
		}
		// 刷新图形
		this.refreshChart();
	}

	/**
	 * Takes a one-based string: "1" selects tab 0, "2" selects tab 1, "3" shows the list. Any
	 * other value does nothing. tabController receives the zero-based "0" or "1".
	 */
	public void switchTab(String index) {
		if (index.equals("1")) {
			this.resetToDefaultTab();

		} else if (index.equals("2")) {

			visibilityController.onStateChanged2(false);
			listLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			chartView.setVisibility(View.VISIBLE);

			tabIndex = 1;
			tabController.onResult("1");

			refreshChart();

			if (fullTrendItems.size() < 1) {
				loadFastingTrend("1");
			}

		} else if (index.equals("3")) {
			// List mode only hides the chart. tabIndex and both caches are kept for when the user
			// returns.
			visibilityController.onStateChanged2(true);
			listLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			chartView.setVisibility(View.GONE);

		} else if (index.equals("4")) {

		}
	}

}
