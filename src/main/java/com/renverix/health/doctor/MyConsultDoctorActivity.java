/*
 * Lists the logged-in doctor's consultation records, filtered by type, status, pay type and a
 * selected date that starts as today. Loading waits for window focus: onStart sets needRefresh and
 * resets page to 0, and the next focus change loads page 1 with empty filters. loadRecords lets
 * only one request run at a time through isLoading, and ConsultPageCallback receives each reply.
 * The filter layouts, the list bottom and the list items get listener objects that are handed this
 * activity.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.common.util.LogUtil;
import com.renverix.health.doctor.adapter.MyConsultRecordAdapter;
import com.renverix.health.doctor.bean.Ask;
import com.renverix.health.doctor.bean.AskConditon;
import com.renverix.health.doctor.util.DatePickerHelper;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.SelectPopup;
import com.renverix.health.doctor.util.TipProgressDialog;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ConsultantApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.view.DropDownListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 咨询记录
 */
public class MyConsultDoctorActivity extends Activity {
	private final String TAG = "MyConsultDoctorActivity";
	DropDownListView recordListView;
	MyConsultRecordAdapter adapter;
	TipProgressDialog loadingDialog;
	ImageView noDataImage;

	Date selectedDate;
	private RequestHandle recordRequest;
	LinearLayout typeLayout;
	LinearLayout statusLayout;
	LinearLayout payTypeLayout;
	private TextView selectDateView;
	SelectPopup dropDownHelper;

	int page = 0;
	/**
	 * Sent as the page size, so each request asks for up to 2147483647 records.
	 */
	private final int pageSize = Integer.MAX_VALUE;
	ArrayList<Ask> asks = new ArrayList<Ask>(0);
	List<AskConditon> conditions = new ArrayList<AskConditon>(0);

	/**
	 * needRefresh is a one-shot flag set in onStart and cleared after the first load that follows
	 * it.
	 */
	private volatile boolean needRefresh = true;
	volatile boolean isLoading = false;

	private void initListView() {
		adapter = new MyConsultRecordAdapter(this, asks);
		recordListView = (DropDownListView) this.findViewById(R.id.lv_my_consult_record);
		recordListView.setAdapter(adapter);
		recordListView.setOnItemClickListener(new ConsultDoctorItemListener(this));
		recordListView.setFooterDefaultText("");
		noDataImage = (ImageView) findViewById(R.id.no_data);
	}

	

	/**
	 * The popup gets the anchor's width, and its item listener is given the anchor so it can tell
	 * which filter was tapped.
	 */
	void showDropDown(LinearLayout anchorView) {
		dropDownHelper = new SelectPopup(this, anchorView.getWidth(), new ConsultFilterItemListener(this, anchorView));
	}

	/**
	 * The helper writes into selectDateView and starts from the current selectedDate; the listener
	 * receives the filter type.
	 */
	void showDatePicker(String type) {
		DatePickerHelper helper = new DatePickerHelper(this, selectDateView, selectedDate);
		helper.setListener(new DateSelectListener(this, type));
	}

	/**
	 * 根据订单状态status、类型type、支付类型payType和所选日期向网络获取数据
	 */
	final void loadRecords(String status, String type, String payType) {
		// The check and the set of isLoading happen together inside the lock, so two callers
		// cannot both start a request; a call made while loading returns silently. This method
		// never clears the flag.
		synchronized (MyConsultDoctorActivity.this) {
			if (isLoading) {
				return;
			}
			isLoading = true;
		}

		// page is raised before the request, so the first call after onStart sends page 1. Only
		// page 1 shows the progress dialog; later pages load without it.
		page++;
		if (page == 1) {
			loadingDialog = ToastUtil2.showProgressDialog(this, getString(R.string.loading));
		}
		String tel = LoginInfo2.getPhoneNum(this);
		LogUtil.debug(TAG, "tel:" + tel + ",page:" + page + ",pageSize :" + pageSize);
		// The same formatted selectedDate is passed as both date arguments.
		recordRequest = ConsultantApi.getAskList("", "", tel, "", type, status, payType, DateUtil.formatDate(selectedDate),DateUtil.formatDate(selectedDate), String.valueOf(page),
				String.valueOf(pageSize), new ConsultPageCallback(this));
	}

	private void bindListeners() {
		recordListView.setOnBottomListener(new ConsultQueryListener(this));
		typeLayout.setOnClickListener(new ConsultDateFilterListener(this));
		statusLayout.setOnClickListener(new ConsultStatusFilterListener(this));
		payTypeLayout.setOnClickListener(new ConsultPayFilterListener(this));
	}

	public void onBackClick(View view) {
		LogUtil.info(TAG, "onBackClick invoke");
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_consult_record_activty);
		typeLayout = (LinearLayout) this.findViewById(R.id.type);
		selectDateView = (TextView) this.findViewById(R.id.selectDate);
		statusLayout = (LinearLayout) this.findViewById(R.id.ask_status);
		payTypeLayout = (LinearLayout) this.findViewById(R.id.pay_type);
		selectedDate = new Date();
		initListView();
		bindListeners();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// These are reset on every start, so coming back to the screen reloads from page 1 once
		// focus returns.
		needRefresh = true;
		page = 0;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 首次加载在窗口获得焦点后才发起，此前可能还没有请求
		if (recordRequest != null) {
			// cancel(true) is called on the in-flight call as the screen stops.
			recordRequest.cancel(true);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs on both focus gain and focus loss, but needRefresh limits it to one load after
		// each onStart.
		if (needRefresh) {
			loadRecords("", "", "");
			needRefresh = false;
		}
	}

}
