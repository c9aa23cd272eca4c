/*
 * Couples a paged list of pedometer day records with a pedometer trend chart; both are found in
 * the host activity. setup must run first: it creates the item list and adapter, attaches the
 * optional header to the activity's list, passes scroll-bottom events to the given Dismissable,
 * and binds the chart. requestSportPage fetches a page whose result returns to onSuccess or
 * onError. Those append the items and report the page count, or report a dismissal, to the
 * PopupCallback. requestTrend and loadChart forward straight to the chart.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.activity.PedometerDayItem;
import com.renverix.health.doctor.assitant.adapter.PedometerAdapter;
import com.renverix.health.doctor.assitant.bean.AssistantPedometersCalList;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows paged pedometer day records in a list that lives in the activity, and the trend chart for
 * the same range. List pages arrive through onSuccess.
 */
public class PedometerTailView extends RelativeLayout implements View.OnClickListener, StringCallback, ResultCallback<AssistantPedometersCalList> {

	private Activity activity;
	private PedometerChart chart;
	private LazyListView listView;
	private PedometerAdapter adapter;
	private RelativeLayout listLayout;
	private List<PedometerDayItem> items;
	private PopupCallback resultListener;
	private boolean requesting = false;

	public PedometerTailView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public PedometerTailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PedometerTailView(Context context) {
		super(context);
	}

	/**
	 * Logs the range, then delegates to the chart's own request; the returned handle lets the
	 * caller cancel it.
	 */
	public RequestHandle requestTrend(String userNo, int type, String dateStart, String dateEnd) {
		System.out.println("请求趋势图接口:--type: " + type + " dateStart:" + dateStart + " dateEnd: " + dateEnd);
		return chart.requestTrend(userNo, String.valueOf(type), dateStart, dateEnd);
	}

	public RequestHandle requestSportPage(String userNo, int type, String dateStart, String dateEnd,int pageNo) {
		System.out.println("SportRequest:--type: "+type +" dateStart:"+dateStart +" dateEnd: "+dateEnd+"pageNo: "+pageNo);
		// The page size is fixed at 20. Results come back to this view's onSuccess.
		return HealthDataApi.getMotorPage(userNo, String.valueOf(type), dateStart, dateEnd, String.valueOf(pageNo), "20", this);
	}

	/**
	 * Empties the item list in place, so the adapter, which holds the same list, shows nothing
	 * after the notify; needs setup to have run.
	 */
	public void clearItems(){
		items.removeAll(items);
		adapter.notifyDataSetChanged();

	}

	public void setup(Activity activity, PopupCallback resultListener, Dismissable dismissable, PedometerHeadView headView, PedometerHeadView headView2) {
		this.activity = activity;
		this.resultListener = resultListener;
		items = new ArrayList<PedometerDayItem>();
		adapter = new PedometerAdapter(activity, items);
		// listLayout is found inside this view, while the list and the chart are looked up in the
		// activity, so the activity's layout must already be set.
		listLayout = (RelativeLayout) findViewById(R.id.layoutList);
		listView = (LazyListView) activity.findViewById(android.R.id.list);
		// The header goes in before setAdapter, which older ListView versions require.
		if (headView != null) {
			listView.addHeaderView(headView);
		}
		listView.setAdapter(adapter);
		// Scroll-bottom events go to the caller's Dismissable, not to this view.
		listView.setOnScrollBottomListener(dismissable);
		chart = (PedometerChart) activity.findViewById(R.id.layoutPedometerChart);
		chart.bindViews(activity, headView2, listView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onSuccess(AssistantPedometersCalList data) {
		if (data != null && data.result != null) {

			Log.i("计步器信息列表", data.toString());
			// pageCount arrives as text; a non-numeric value makes Integer.valueOf throw
			// NumberFormatException before any item is added.
			int count = Integer.valueOf(data.pageCount);
			// The empty notice shows only when this page is empty and nothing was loaded before: a
			// first page of 0 records shows the toast and the notice, while an empty page after 20
			// loaded records keeps the notice hidden.
			if (data.result.length > 0 || items.size() > 0) {
				findViewById(R.id.layoutListNoDate).setVisibility(View.GONE);
			} else {
				ToastUtil2.showToast(activity, "暂无数据");
				findViewById(R.id.layoutListNoDate).setVisibility(View.VISIBLE);
			}

			// Records are appended, so successive pages accumulate until clearItems.
			items.addAll(Arrays.asList(data.result));

			adapter.notifyDataSetChanged();
			// The listener gets the total page count only after the list has been updated.
			if (resultListener != null) {
				resultListener.onSelect(count);
			}
		} else {
			if (resultListener != null) {
				resultListener.onDismiss();
			}
		}
	}

	@Override
	public void onError(ApiError error) {
		Log.i("onError", "失败 ——> " + error.getMessage());
		if (resultListener != null) {
			resultListener.onDismiss();
		}
	}
	
	@Override
	public void onValue(String value) {
		
	}

	public void loadChart(String type) {
		chart.switchChartType(type);
	}

	/**
	 * Replaces the listener given to setup; with null, neither success nor failure is reported.
	 */
	public void setOnRequestResult(PopupCallback listener) {
		resultListener = listener;
	}
}
