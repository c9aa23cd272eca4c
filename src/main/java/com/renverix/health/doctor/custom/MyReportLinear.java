/*
 * Lists reports page by page from DoctorApi.getPageReport, with type, status and date filters, a
 * select-all box and a batch send of the checked reports. init must be called once with the host
 * MyDoActivity before the other methods, because it binds the views, creates ReportAdapter over
 * the shared reports list and reads the doctor id. Rows are chosen through
 * reportAdapter.checkedStates, which uses the same indexes as reports. Refresh resets every filter
 * and reloads page 1, while load-more and dismiss fetch the next page as long as pageIndex is
 * below totalPages. Helper listener and callback classes work on this panel's fields.
 */
package com.renverix.health.doctor.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.MyDoActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.adapter.ReportAdapter;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.bean.ReportInfo;
import com.renverix.health.doctor.bean.ReportInfoItem;
import com.renverix.health.doctor.util.DatePickerHelper;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.SelectPopup;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.XListView;
import com.renverix.health.doctor.util.XListViewListener;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MyReportLinear extends LinearLayout implements View.OnClickListener,
		XListViewListener, Dismissable {

	private LinearLayout typeLayout;

	private LinearLayout dateLayout;

	private LinearLayout statusLayout;

	LinearLayout noDataLayout;

	private TextView typeText;

	TextView dateText;

	TextView leaveCountText;

	private TextView statusText;

	private TextView sendAllText;

	public XListView listView;

	public CheckBox selectBox;

	public String userId = "";

	/**
	 * Sent as reportType on every request; resetFilter restores "1".
	 */
	public String reportType = "1";

	public String startDate = "";

	public String endDate = "";

	SelectPopup selectPopup;

	/**
	 * Reused by all three popups and refilled from a string array resource each time one opens.
	 */
	List<String> typeOptions = new ArrayList<String>();

	private List<String> statusOptions = new ArrayList<String>();

	/**
	 * Ids of the checked reports, rebuilt on each send tap and handed to DoctorApi.batchSend.
	 */
	private List<String> selectedIds = new ArrayList<String>();

	private String keyword = "";

	MyDoActivity activity;

	public ReportAdapter reportAdapter;

	/**
	 * The same instance is given to ReportAdapter, so changes here show in the list.
	 */
	ArrayList<ReportInfo> reports = new ArrayList<ReportInfo>();;

	private List<ReportInfoItem> reportItems = new ArrayList<ReportInfoItem>();;

	private ReportInfo selectedReport = null;

	private ReportInfoItem selectedItem = null;

	int sendIndex = 0;

	private int pageSize = 40;

	public int pageIndex = 1;

	/**
	 * Starts at 2, so the first onLoadMore or dismiss passes the totalPages > pageIndex check
	 * before any other value is stored.
	 */
	public int totalPages = 2;

	private String searchKey = "";

	/**
	 * Within this class it is only ever "0", and it goes unchanged into every page request.
	 */
	private String checkStatus = "0";

	private MyFansItem fansItem = null;

	/**
	 * Both filters start empty and become "0" once resetFilter runs.
	 */
	public String typeFilter = "";

	public String statusFilter = "";

	public final int STATUS_ALL = 0;

	public final int STATUS_DONE = 1;

	/**
	 * onRefresh sets STATUS_ALL and onLoadMore sets STATUS_DONE.
	 */
	public int pageLoadMode = STATUS_ALL;

	/**
	 * When true, loadReports opens the loading dialog first; the field is public and not changed
	 * in this class.
	 */
	public boolean loading = false;

	public MyReportLinear(Context context) {
		super(context);
	}

	public MyReportLinear(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void showOptionPopup(final LinearLayout layout, TextView showText) {

		// Builds a new popup on each call, as wide as the tapped layout. The listener gets the
		// layout and label for writing the choice back, and the caller fills the popup with
		// updateAskList.
		selectPopup = new SelectPopup(activity, layout.getWidth(),
				new ReportFilterItemClickListener(this, layout, showText),
				"select");

	}

	final void showDatePicker() {
		// Starts at today, writes into dateText, and passes the chosen dates to
		// ReportCustomDateListener.
		DatePickerHelper datePicker = new DatePickerHelper(activity, dateText,
				new Date());
		datePicker.setListener(new ReportCustomDateListener(this));
	}

	/**
	 * Restores every filter, the search key and all three labels, empties reports and loads page
	 * 1; userId and checkStatus stay as they are.
	 */
	public void resetFilter() {
		reportType = "1";
		startDate = "";
		endDate = "";
		typeFilter = "0";
		statusFilter = "0";
		searchKey = "";
		dateText.setText("最近一个月");
		typeText.setText("全部");
		statusText.setText("全部");
		pageIndex = 1;
		reports.clear();
		loadReports(searchKey, userId, typeFilter, statusFilter, reportType,
				checkStatus, startDate, endDate, pageIndex, pageSize);

	}

	public void init(MyDoActivity activity) {
		this.activity = activity;
		listView = (XListView) findViewById(android.R.id.list);
		listView.setPullRefreshEnable(true);
		// Pull-to-load is off until something else turns it on; pull-to-refresh works at once.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		typeLayout = (LinearLayout) findViewById(R.id.lyType);
		dateLayout = (LinearLayout) findViewById(R.id.lyDate);
		statusLayout = (LinearLayout) findViewById(R.id.lyStatus);
		noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
		typeText = (TextView) findViewById(R.id.tvType);
		dateText = (TextView) findViewById(R.id.tvDate);
		selectBox = (CheckBox) findViewById(R.id.cbSelect);
		sendAllText = (TextView) findViewById(R.id.tvSendAll);
		leaveCountText = (TextView) findViewById(R.id.tvLeaveCount);
		statusText = (TextView) findViewById(R.id.tvStatus);
		userId = LoginInfo2.getDrId(this.activity);
		reportAdapter = new ReportAdapter(this.activity, this.reports, this);
		listView.setAdapter(reportAdapter);
		dateLayout.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		statusLayout.setOnClickListener(this);
		sendAllText.setOnClickListener(this);
		selectBox.setOnCheckedChangeListener(new ReportSelectAllListener(this));
	}

	/**
	 * Each filter is passed in explicitly, and ReportListCallback also receives the requested page
	 * index. The returned handle replaces any earlier one.
	 */
	public void loadReports(String searchKey, String userId,
			String typeFilter, String statusFilter, String reportType,
			String checkStatus, String startDate, String endDate,
			int pageIndex, int pageSize) {
		if (loading)
			LoadingDialogUtil.acquire(activity,
					activity.getString(R.string.loading));
		requestHandle = DoctorApi.getPageReport(searchKey, userId, typeFilter,
				statusFilter, reportType, checkStatus, startDate, endDate,
				String.valueOf(pageIndex), String.valueOf(pageSize),
				new ReportListCallback(this, pageIndex));
	}

	/**
	 * Keeps the current filters and reloads from page 1 with an empty list.
	 */
	public void reloadFirstPage() {
		reports.clear();
		pageIndex = 1;
		loadReports(searchKey, userId, typeFilter, statusFilter, reportType,
				checkStatus, startDate, endDate, pageIndex, pageSize);
	}

	public void sendToAll() {
		// Opens the loading dialog before sending selectedIds, and ReportSendCallback receives
		// this panel for the reply.
		LoadingDialogUtil.acquire(activity,
				activity.getString(R.string.loading));
		DoctorApi.batchSend(selectedIds, new ReportSendCallback(this));
	}

	/**
	 * 取消当前请求
	 */
	public void cancelRequest() {
		// Nothing happens if no load has started; only the latest request handle can be cancelled.
		if (requestHandle != null) {
			requestHandle.cancel(true);
		}
	}

	public RequestHandle requestHandle = null;

	private String hasSelection = "";

	private Intent intent = null;

	@Override
	public void dismiss() {
		// The same paging step as onLoadMore, without touching pageLoadMode.
		if (totalPages > pageIndex) {
			pageIndex++;
			loadReports(searchKey, userId, typeFilter, statusFilter, reportType,
					checkStatus, startDate, endDate, pageIndex, pageSize);
		}
	}

	@Override
	public void onRefresh() {
		pageLoadMode = STATUS_ALL;
		// Checks are cleared and the select-all box unchecked before resetFilter empties reports,
		// so old selections never apply to new rows.
		listView.setPullLoadEnable(false);
		reportAdapter.checkedStates.clear();
		selectBox.setChecked(false);
		resetFilter();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lyStatus:
			// The status popup uses arrays_reports, the type popup arrays_reports_type and the
			// date popup arrays_date, all through the same three steps.
			typeOptions.clear();
			typeOptions.addAll(Arrays.asList(getResources().getStringArray(
					R.array.arrays_reports)));
			showOptionPopup(statusLayout, statusText);
			selectPopup.updateAskList(statusLayout, typeOptions);
			break;
		case R.id.lyType:
			typeOptions.clear();
			typeOptions.addAll(Arrays.asList(getResources().getStringArray(
					R.array.arrays_reports_type)));
			showOptionPopup(typeLayout, typeText);
			selectPopup.updateAskList(typeLayout, typeOptions);
			break;
		case R.id.lyDate:
			typeOptions.clear();
			typeOptions.addAll(Arrays.asList(getResources().getStringArray(
					R.array.arrays_date)));
			showOptionPopup(dateLayout, dateText);
			selectPopup.updateAskList(dateLayout, typeOptions);
			break;
		case R.id.tvSendAll:
			if (reports.size() > 0) {
				selectedIds.clear();
				selectedIds.add(reports.get(0).id);
			}
			System.out.println("2");
			selectedIds.clear();
			hasSelection = "0";
			// Adds the id of every checked row; hasSelection becomes "1" at the first one.
			for (int j = 0; j < reports.size(); j++) {
				if (reportAdapter.checkedStates.get(j)) {
					selectedIds.add(reports.get(j).id);
					System.out.println("3");
					hasSelection = "1";
				}
			}

			// If no row is checked, a toast appears and nothing is sent; otherwise sendToAll posts
			// the ids.
			if (hasSelection.equals("0")) {
				ToastUtil2.showToast(activity,activity.getString(R.string.u_have_not_select_user));
			} else {
				sendToAll();
			}

			break;
		default:
			break;

		}
	}

	@Override
	public void onLoadMore() {
		// For example, pageIndex 2 and totalPages 3 load page 3; at pageIndex 3, further pulls do
		// nothing.
		if (totalPages > pageIndex) {
			pageIndex++;
			pageLoadMode = STATUS_DONE;
			loadReports(searchKey, userId, typeFilter, statusFilter, reportType,
					checkStatus, startDate, endDate, pageIndex, pageSize);
		}
	}
}
