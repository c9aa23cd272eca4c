/*
 * Hosts a pull-to-refresh list of doctor check records for the doctor id read from LoginInfo2,
 * requested 40 per page. init must run first: it finds the list, builds the adapter from
 * doctorCheckList, reads the doctor id and registers this view as the list's refresh listener.
 * Refresh and load-more then go through requestList, which calls DoctorApi with a callback
 * carrying this view and the requested page. The latest request handle is kept so cancelRequest
 * can stop it.
 */
package com.renverix.health.doctor.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.MyDoActivity;
import com.renverix.health.doctor.R;
import com.renverix.health.doctor.adapter.DoctorCheckAdapter;
import com.renverix.health.doctor.bean.DoctorCheckInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.XListView;
import com.renverix.health.doctor.util.XListViewListener;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.util.ArrayList;
import java.util.List;

public class MyDoUserLinear extends LinearLayout implements View.OnClickListener, XListViewListener {

	MyDoActivity doActivity;
	public XListView listView;
	DoctorCheckAdapter adapter;
	LinearLayout noDataLayout;
	/**
	 * totalPages starts at 2, so one load-more to page 2 is allowed before anything changes it.
	 */
	int totalPages = 2;
	Intent intent = null;
	private String userId = "";
	private MyFansItem fansItem = null;
	private int pageSize = 40;
	int currentPage = 1;
	private final int requestCode = 1002;
	List<DoctorCheckInfo> doctorCheckList = new ArrayList<DoctorCheckInfo>();
	public RequestHandle requestTask = null;

	public final int stateNone = 0;// 正常状态
	public final int stateLoading = 1;// 加载状态
	public int refreshState = stateNone;
	public boolean loading = false;

	public MyDoUserLinear(Context context) {
		super(context);
	}

	public MyDoUserLinear(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Resets to page 1 and empties doctorCheckList before requesting, so a reload replaces the
	 * rows instead of appending to them.
	 */
	public void reload() {
		this.currentPage = 1;
		doctorCheckList.clear();
		this.requestList(userId, currentPage, pageSize);
	}

	public void init(MyDoActivity doActivity) {
		this.doActivity = doActivity;
		listView = (XListView) findViewById(android.R.id.list);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
		adapter = new DoctorCheckAdapter(this.doActivity, doctorCheckList);
		userId = LoginInfo2.getDrId(doActivity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DoUserItemClickListener(this));
		
	}

	/**
	 * 请求列表数据
	 */
	public void requestList(String userId, int currentPage, int pageSize) {
		// A loading dialog is shown only while loading is true. The request is sent either way.
		if (loading) {
			LoadingDialogUtil.acquire(doActivity, doActivity.getString(R.string.loading));
		}
		// Page and size are sent as strings, e.g. "2" and "40". The new handle replaces any
		// earlier one in requestTask.
		requestTask = DoctorApi.getUserValidateList(userId, String.valueOf(currentPage), String.valueOf(pageSize),
				new DoctorCheckCallback(this, currentPage));
	}

	/**
	 * 显示订单已过期弹出框
	 */
	public void showExpiredDialog() {
		// The dialog ignores back presses and outside touches, so the lyBack listener, which
		// receives the dialog, is the way to leave it.
		final Dialog dialog = new Dialog(doActivity, R.style.dialog_common_two);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		LayoutInflater factory = doActivity.getLayoutInflater();
		final View dialogView = factory.inflate(R.layout.dialog_order_success, null);

		// 确定按钮
		TextView tvSure = (TextView) dialogView.findViewById(R.id.tvSure);
		// 设置弹出框宽度填满屏幕
		dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// 订单成功提示文本
		TextView tvOrderSuccessTips = (TextView) dialogView.findViewById(R.id.tvOrderSuccessTips);
		tvOrderSuccessTips.setText("     对不起，该订单已过期       ");
		tvSure.setText("确定");

		((LinearLayout) dialogView.findViewById(R.id.lyBack)).setOnClickListener(new ConfirmRefreshClickListener(this,
				dialog));

		dialog.setContentView(dialogView);
		dialog.show();
	}

	public void cancelRequest() {
		if (requestTask != null) {
			// Before any request, requestTask is null and this does nothing. Otherwise
			// cancel(true) is requested on the stored handle.
			requestTask.cancel(true);
		}
	}

	@Override
	public void onRefresh() {
		// Refresh resets the state flag and turns load-more off before reloading from page 1.
		refreshState = stateNone;
		listView.setPullLoadEnable(false);
		System.out.println("----------开始下拉刷新--------------------");
		this.reload();
	}

	@Override
	public void onLoadMore() {
		// Advances only while pages remain. With currentPage 1 and totalPages 2 it requests page
		// 2, and after that further calls do nothing until a reload resets the page or totalPages
		// grows.
		if (totalPages > this.currentPage) {
			this.currentPage++;
			this.requestList(userId, currentPage, pageSize);
		}
	}
}
