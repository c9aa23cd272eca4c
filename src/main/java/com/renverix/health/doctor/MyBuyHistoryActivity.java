/*
 * Shows the logged-in doctor's purchase history in an expandable list with two groups, titled
 * current and previously purchased services. onCreate sets the layout and calls init, which reads
 * the doctor id from LoginInfo2 and the phone from the userMobile intent extra. It then builds the
 * adapter over orderGroups and requests the order list with an empty status, with
 * OrderListCallback receiving the reply.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.renverix.health.doctor.adapter.BuyPriceAdapter;
import com.renverix.health.doctor.bean.OrderInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class MyBuyHistoryActivity extends Activity implements View.OnClickListener {
	private PrefsManager sessionHelper;
	LinearLayout emptyLayout;
	ExpandableListView expandList; // 购买历史列表

	BuyPriceAdapter adapter;
	
	List<OrderInfo> currentOrders = new ArrayList<OrderInfo>();
	List<OrderInfo> pastOrders = new ArrayList<OrderInfo>();
	List<OrderInfo> pendingOrders = new ArrayList<OrderInfo>();
	
	/**
	 * The adapter is built over this same list object in findViews, so the rows it shows are
	 * whatever this list holds.
	 */
	List<List<OrderInfo>> orderGroups = new ArrayList<List<OrderInfo>>();
	
	/**
	 * One title per group, in display order: current purchases first, past purchases second.
	 */
	String[] groupTitles = new String[] {"当前购买的服务：", "曾经购买的服务："};
	
	private String userId = "";
	private String userMobile;
	
	private String extraInfo = "";
	private final String statusCurrent = "5";
	private final String statusPast = "7";
	private final String statusCancelled = "6";
	
	private Intent intent = null;
	

	public void init() {
		sessionHelper = PrefsManager.getInstance(this);
		userId = LoginInfo2.getDrId(this);
		// getStringExtra returns null when the starting intent carries no userMobile extra.
		userMobile = getIntent().getStringExtra("userMobile");
		findViews();
		// 加载历史订单
		loadOrders(userMobile, userId, "");
	}

	
	/**
	 * 根据订单状态加载订单数据
	 */
	public void loadOrders(String phoneNum, String userId, String status) {
		// The loading dialog is acquired before the request; OrderListCallback receives the
		// result.
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.getOrderList(phoneNum, userId, status, new OrderListCallback(this));
		
	}

	public void findViews() {
		emptyLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
		expandList = (ExpandableListView) findViewById(R.id.listExpand);
		// A null group indicator removes the default expand arrow; FOCUS_AFTER_DESCENDANTS lets
		// views inside rows take focus before the list itself.
		expandList.setGroupIndicator(null);
		expandList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		adapter = new BuyPriceAdapter(this, groupTitles, orderGroups);
		expandList.setAdapter(adapter);
		bindListeners();
	}

	public void bindListeners() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_history_page);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
