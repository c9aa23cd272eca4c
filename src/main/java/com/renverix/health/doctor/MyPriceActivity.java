/*
 * Lists the logged-in doctor's service prices. initData reads the doctor id, binds the ListView to
 * a MyPriceAdapter built from the three list fields, and then requests the doctor's prices and the
 * plan list of type "1". Each request acquires the loading dialog. A result with RESULT_OK for
 * request code 1001 or 1002 reloads only the doctor's prices.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renverix.health.doctor.adapter.MyPriceAdapter;
import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的价格页面
 */
public class MyPriceActivity extends Activity implements View.OnClickListener {
	private ListView listView;
	MyPriceAdapter adapter;
	List<MyPriceInfo> myPriceList = new ArrayList<MyPriceInfo>();
	private MyPriceInfo myPriceInfo = null;
	private PriceInfo priceInfo = null;
	Intent intent = null;
	private String doctorId = "";
	/**
	 * Both request codes lead to the same reload in onActivityResult.
	 */
	int refreshRequest = 1001;
	private int editRequest = 1002;
	LinearLayout noDataLayout;
	List<PriceInfo> priceList = new ArrayList<PriceInfo>();
	List<PriceInfo> priceInfoList = new ArrayList<PriceInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_price_page);
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initData() {
		doctorId = LoginInfo2.getDrId(MyPriceActivity.this);
		initViews();
		loadMyPrices(doctorId);
		loadPriceList("1");
	}

	public void initViews() {
		listView = (ListView) findViewById(R.id.listView);
		noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
		// The adapter is built from myPriceList, priceInfoList and priceList, which are all empty
		// at this point.
		adapter = new MyPriceAdapter(this, myPriceList, priceInfoList, priceList);
		listView.setAdapter(adapter);
		setItemClickListener();
	}

	public void loadMyPrices(String drId) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.getServicePrice(drId, new PriceListCallback(this));
	}

	public void setItemClickListener() {
		listView.setOnItemClickListener(new MyPriceItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a result other than RESULT_OK, does nothing. loadPriceList is
		// not run again.
		if (requestCode == refreshRequest) {
			if (resultCode == Activity.RESULT_OK) {
				loadMyPrices(doctorId);
			}
		} else if (requestCode == editRequest) {
			if (resultCode == Activity.RESULT_OK) {
				loadMyPrices(doctorId);
			}
		}

	}

	public void loadPriceList(String type) {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		// type is sent both to getPlanList and to the callback, and the third argument is always
		// empty.
		DoctorApi.getPlanList(type, doctorId, "", new PriceListCallback2(this, type));
	}

	@Override
	public void onClick(View v) {
		// No view id is handled, so every click reaches default and does nothing.
		switch (v.getId()) {
		default:
			break;

		}

	}
}
