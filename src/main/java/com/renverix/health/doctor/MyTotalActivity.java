/*
 * Lists the doctor's settlement records one month at a time, with paged loading. loadData, run
 * from onCreate, reads the doctor id and phone number and sets both selectedDate and today to now.
 * It then builds the views and requests page 1 of the current month at 40 rows per page, answered
 * through MyTotalCallback. The arrow buttons move selectedDate a month back or forward, clear
 * items, reset pageIndex to 1 and request again; reaching the current month hides the forward
 * arrow. dismiss, wired as the list's scroll-bottom listener, fetches the next page while pages
 * remain.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.bean.MyTotalItem;
import com.renverix.health.doctor.util.DatePickerHelper;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyTotalActivity extends Activity implements View.OnClickListener, Dismissable {

	private LazyListView listView;
	com.renverix.health.doctor.adapter.TotalAdapter totalAdapter;
	LinearLayout noBloodLayout;
	public Date today = null;
	public Date selectedDate;
	ImageView rightArrow;
	private ImageView leftArrow;
	private TextView dateText;
	TextView monthTotalText;
	/**
	 * API form of selectedDate from DateUtil.formatYearMonth; the date label uses the Chinese form
	 * instead.
	 */
	String monthStr = "";
	int pageSize = 40;
	int pageIndex = 1;
	/**
	 * Next-page loading stops once pageIndex reaches this value; starting at 2 allows one extra
	 * page after page 1.
	 */
	int pageCount = 2;
	/**
	 * Passed to TotalAdapter; a month change clears it before page 1 is requested.
	 */
	List<MyTotalItem> items = new ArrayList<MyTotalItem>();
	private Intent intent = null;
	private String token;
	private PrefsManager appConfig;
	String userId = "";
	private MyTotalItem selectedItem = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_total_page);
		loadData();
	}

	private void initViews(String phoneNum) {
		noBloodLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
		listView = (LazyListView) findViewById(android.R.id.list);
		rightArrow = (ImageView) findViewById(R.id.btnOptionRight);
		leftArrow = (ImageView) findViewById(R.id.btnOptionLeft);
		dateText = (TextView) findViewById(R.id.tvDateSelect);
		dateText.setText(DateUtil.formatYearMonthChinese(selectedDate));
		monthTotalText = (TextView) findViewById(R.id.tvMonthTotal);
		totalAdapter = new com.renverix.health.doctor.adapter.TotalAdapter(this, items);
		listView.setAdapter(totalAdapter);
		bindListeners();
	}

	private void bindListeners() {
		dateText.setOnClickListener(this);

		rightArrow.setOnClickListener(this);
		leftArrow.setOnClickListener(this);
		listView.setOnScrollBottomListener(this);
	}

	private void showDatePicker() {
		DatePickerHelper dph = new DatePickerHelper(this, dateText, selectedDate, false);
		dph.setListener(new DatePickCallback(this));
	}

	public void loadData() {
		appConfig = PrefsManager.getInstance(this);
		userId = LoginInfo2.getDrId(this);
		token = LoginInfo2.getPhoneNum(this);
		selectedDate = new Date();
		today = new Date();
		initViews(token);
		monthStr = DateUtil.formatYearMonth(selectedDate);
		requestTotal(userId, monthStr, pageIndex, pageSize);

	}

	public void requestTotal(String userId_, String date, int index, int size) {

		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.getSettleList(userId_, date, String.valueOf(index), String.valueOf(size), new MyTotalCallback(this));

	}

	/**
	 * Compares only the year and month fields, both read in the default time zone, so any two days
	 * of the same month match.
	 */
	public boolean isSameMonth(Date date1, Date date2) {
		boolean bl = false;
		if (date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth()) {
			bl = true;
			System.out.println("true");
		} else {
			bl = false;
			System.out.println("false");
		}
		return bl;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvDateSelect:
			showDatePicker();
			break;

		case R.id.btnOptionRight:
			items.clear();
			pageIndex = 1;
			// Example: from a date in last month, nextMonthStart lands in the current month, so
			// the arrow turns invisible and can no longer be clicked past today's month.
			selectedDate = DateUtil.nextMonthStart(selectedDate);
			if (isSameMonth(selectedDate, today)) {
				rightArrow.setVisibility(View.INVISIBLE);
			} else {
				rightArrow.setVisibility(View.VISIBLE);
			}
			dateText.setText(DateUtil.formatYearMonthChinese(selectedDate));
			monthStr = DateUtil.formatYearMonth(selectedDate);
			requestTotal(userId, monthStr, pageIndex, pageSize);
			break;
		case R.id.btnOptionLeft:
			items.clear();
			pageIndex = 1;
			// Going back always leaves a later month to return to, so the forward arrow is shown
			// again.
			rightArrow.setVisibility(View.VISIBLE);
			selectedDate = DateUtil.previousMonthStart(selectedDate);
			dateText.setText(DateUtil.formatYearMonthChinese(selectedDate));
			monthStr = DateUtil.formatYearMonth(selectedDate);
			requestTotal(userId, monthStr, pageIndex, pageSize);
			break;
		}
	}

	@Override
	public void dismiss() {
		System.out.println("onScrollBottom");
		// With pageIndex 1 and pageCount 2, the first call requests page 2; after that the two are
		// equal and further calls do nothing.
		if (pageCount > pageIndex) {
			pageIndex++;
			// Recomputed from selectedDate so the page request stays on the month currently
			// selected.
			monthStr = DateUtil.formatYearMonth(selectedDate);
			requestTotal(userId, monthStr, pageIndex, pageSize);
		}
	}

}
