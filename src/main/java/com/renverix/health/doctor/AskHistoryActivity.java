/*
 * Shows a paged list of ask history for the signed-in doctor. initData reads the login info and
 * the userMobile extra, builds the list view, and requests page 1 through DoctorApi with an
 * AskHistoryCallback. Every request acquires the loading dialog first. dismiss, from Dismissable,
 * requests the next page while pageIndex is below maxPage. refresh clears the items and starts
 * again at page 1, and onActivityResult calls it when request 1001 returns RESULT_OK. confirmAsk
 * asks DoctorApi.hasAnswered about one ask and hands the outcome to an AskHistoryOpenChatCallback.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.AskDoctorAdapter;
import com.renverix.health.doctor.bean.ChatDoctorInfo;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.Date;

public class AskHistoryActivity extends Activity implements View.OnClickListener,
		Dismissable {

	private LazyListView listView;
	AskDoctorAdapter adapter;
	LinearLayout noDataLayout;
	private PrefsManager userInfoManager;
	public Date startDate;
	public Date endDate = null;
	/**
	 * Page numbers start at 1. If maxPage stays 2, the first dismiss moves pageIndex from 1 to 2
	 * and later calls find 2 < 2 false, so at most two pages of 40 are requested.
	 */
	int pageSize = 40;
	int pageIndex = 1;
	int maxPage = 2;
	/**
	 * The same list instance is handed to the adapter, so clearing it in refresh also empties what
	 * the adapter shows.
	 */
	ArrayList<ChatDoctorInfo> items = new ArrayList<ChatDoctorInfo>();
	Intent intent = null;
	String userId = "";
	String drId = "";
	String keyword = "";
	String deptId = "";
	String patientName = "";
	String userMobile = "";
	String sex = "";
	String ageRange = "";
	String status = "";
	String dateRange = "";
	String type = "";
	String yearMonth = "";
	String feeType = "";
	String queryStartDate = "";
	String queryEndDate = "";
	private String userToken;
	/**
	 * Compared in onActivityResult; the parameter there has the same name, hence this.requestCode.
	 */
	private final int requestCode = 1001;;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_history_page);
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void initData() {
		userInfoManager = PrefsManager.getInstance(this);
		userId = LoginInfo2.getDrId(this);
		userToken = LoginInfo2.getPhoneNum(this);
		userMobile = this.getIntent().getStringExtra("userMobile");

		 startDate = new Date();
		 endDate = new Date();
		// Views and the adapter are set up before the first request is issued.
		initView();
		requestHistory(drId, patientName, userMobile, userId, sex, ageRange,
				ageRange, status, dateRange, pageIndex, pageSize);
	}

	public void confirmAsk(final ChatDoctorInfo chatDoctorInfo,
			final int position) {
		LoadingDialogUtil.acquire(AskHistoryActivity.this,
				getString(R.string.loading));
		// The list position travels with the item to the callback.
		DoctorApi.hasAnswered(chatDoctorInfo.askId, userId,
				new AskHistoryOpenChatCallback(AskHistoryActivity.this,chatDoctorInfo,position));
	}

	public void requestHistory(String drId, String patientName,
			String userMobile, String userId, String sex, String ageRange,
			String kwy, String status, String dateRange, int pageIndex,
			int pageSize) {
		LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
		// Page index and size are sent as strings, with a fixed "1" passed just before them.
		DoctorApi.getAskList(drId, patientName, userMobile, userId, sex,
				ageRange, kwy, status, dateRange, "1", String.valueOf(pageIndex), String.valueOf(pageSize),
				new AskHistoryCallback(AskHistoryActivity.this));
	}

	public void initView() {
		noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
		listView = (LazyListView) findViewById(android.R.id.list);
		adapter = new AskDoctorAdapter(this, items);
		listView.setAdapter(adapter);
		initListener();
	}

	public void initListener() {
		listView.setOnItemClickListener(new AskHistoryItemClickListener(this));
	}

	protected void showSuccessDialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog_common);
		// Neither back nor an outside touch closes the dialog; the listener on lyBack receives the
		// dialog.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		LayoutInflater inflater = this.getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_order_success, null);
		LinearLayout lyBack = (LinearLayout) view.findViewById(R.id.lyBack);
		TextView tvSuccess = (TextView) view.findViewById(R.id.tvSure);
		tvSuccess.setText("确定");
		lyBack.setOnClickListener(new AskHistoryQueryClickListener(this,dialog));

		dialog.setContentView(view);
		dialog.show();
	}

	public void refresh() {
		// The list is cleared and the page reset before requesting, so page 1 starts from an empty
		// list.
		items.clear();
		pageIndex = 1;
		requestHistory(drId, patientName, userMobile, userId, sex, ageRange,
				keyword, status, dateRange, pageIndex, pageSize);
	}

	@Override
	public void dismiss() {
		if (maxPage > pageIndex) {
			LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
			pageIndex++;
			requestHistory(drId, patientName, userMobile, userId, sex,
					ageRange, ageRange, status, dateRange, pageIndex, pageSize);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestCode) {
			// Other request codes and results other than RESULT_OK leave the list as it is.
			if (resultCode == RESULT_OK) {
				refresh();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}
}
