/*
 * Shows the logged-in doctor's service prices in a list and keeps it in step with the server.
 * onCreate reads the doctor id and binds MyPriceAdapter2 to displayList, selectedPriceInfos and
 * priceInfos. loadData then starts two requests: the service prices, answered through
 * MyPriceSecondCallback, and the type "2" plan list, answered through PriceSecondCallback.
 * processPriceList regroups price entries by mod into displayList, then asks for the type "1" plan
 * list with the pid of the last mod "1" entry. A RESULT_OK return for either request code reloads
 * both lists.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class MyPriceSecondActivity extends Activity implements View.OnClickListener {

	private ListView listView;
	com.renverix.health.doctor.adapter.MyPriceAdapter2 adapter;
	LinearLayout noBloodLayout;
	List<MyPriceInfo> myPriceList =  new ArrayList<MyPriceInfo>();
	/**
	 * Passed to the adapter in initViews; processPriceList and loadDefaultPrices clear and refill
	 * this same object rather than assigning a new list.
	 */
	private List<MyPriceInfo> displayList =  new ArrayList<MyPriceInfo>();
	/**
	 * Scratch list of the mod "2" entries from the latest processPriceList call; they are copied
	 * into the wrapper entry's list.
	 */
	private List<MyPriceInfo> otherPriceList =  new ArrayList<MyPriceInfo>();
	List<PriceInfo> priceInfos = new ArrayList<PriceInfo>();
	List<PriceInfo> selectedPriceInfos = new ArrayList<PriceInfo>();
	private MyPriceInfo selectedMyPrice = null;
	private PriceInfo selectedPriceInfo = null;
	private Intent intent = null;
	private String userId = "";
	/**
	 * Request codes matched in onActivityResult; both lead to the same reload when the result is
	 * RESULT_OK, and any other result is ignored.
	 */
	private int requestCodeAdd = 1001;
	private int requestCodeEdit = 1002;
	private MyPriceInfo defaultPrice = null;
	private MyPriceInfo defaultPriceChild = null;
	/**
	 * Reset to false at the start of each processPriceList and set again when an entry of that mod
	 * is seen.
	 */
	private boolean hasMod1 = true;
	private boolean hasMod2 = true;
	private String pid="";
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_price_second_page);
		initData();
	}

	private void initData() {
		userId = LoginInfo2.getDrId(this);

		initViews();
		loadData();
	}

	public void loadData() {
		requestPriceList(userId);
		requestPriceInfo("2", userId,"");
	}

	public void requestPriceList(String userId_) {

		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		DoctorApi.getServicePrice(userId_, new MyPriceSecondCallback(this));
	}

	/**
	 * Precondition: every entry's mod must be non-null, since equals is called on it, and dataList
	 * must be mutable, because placeholders for missing mods are appended to it, which also
	 * changes the caller's list.
	 */
	public void processPriceList(List<MyPriceInfo> dataList) {
		hasMod1 = false;
		hasMod2 = false;
		otherPriceList.clear();
		displayList.clear();
		for (int i = 0; i < dataList.size(); i++) {
			MyPriceInfo model = dataList.get(i);
			if (model.mod.equals("1")) {
				hasMod1 = true;
			}
			if (model.mod.equals("2")) {
				hasMod2 = true;
			}
		}
		// 缺少的服务类型补一条价格为“无”的记录
		if (!hasMod1) {
			defaultPrice = new MyPriceInfo();
			defaultPrice.setMod("1");
			defaultPrice.price = "无";
			dataList.add(defaultPrice);
		}
		if (!hasMod2) {
			defaultPrice = new MyPriceInfo();
			defaultPrice.setMod("2");
			defaultPrice.price = "无";
			dataList.add(defaultPrice);
		}
		// Keeps the last mod "1" entry seen; with several, the later one wins and supplies pid.
		MyPriceInfo model = null;
		for (int i = 0; i < dataList.size(); i++) {
			MyPriceInfo model_ = dataList.get(i);
			if (model_.mod.equals("1")) {
				displayList.add(model_);
				model = model_;
			}
			if (model_.mod.equals("2")) {
				otherPriceList.add(model_);
			}
		}
		// Example: input [A mod 1, B mod 2, C mod 2] gives displayList [A, wrapper] with
		// wrapper.list [B, C]. Empty input gives [mod 1 placeholder, wrapper] with wrapper.list
		// holding the mod 2 placeholder. The wrapper itself carries price "无".
		defaultPrice = new MyPriceInfo();
		defaultPrice.setMod("2");
		defaultPrice.price = "无";
		defaultPrice.list.addAll(otherPriceList);
		displayList.add(defaultPrice);
		// A null pid falls back to the empty string for the type "1" request.
		if(model != null){
			if(model.pid != null){
				pid = model.pid;
			}else{
				pid = "";
			}
		}else{
			pid = "";
		}
		requestPriceInfo("1", userId,pid);
	}

	public void initViews() {
		listView = (ListView) findViewById(R.id.listView);
		noBloodLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
		adapter = new com.renverix.health.doctor.adapter.MyPriceAdapter2(this, displayList,selectedPriceInfos,priceInfos);
		listView.setAdapter(adapter);
		setupListeners();
	}

	public void setupListeners() {
	}
 
	/**
	 * Builds the same two-row shape processPriceList makes for empty input: a mod 1 placeholder
	 * and a mod 2 wrapper holding one placeholder child. Here the wrapper's own price is left
	 * unset. It then requests the type 1 plan list with no pid.
	 */
	public void loadDefaultPrices() {
		displayList.clear();
		defaultPrice = new MyPriceInfo();
		defaultPrice.setMod("1");
		defaultPrice.price = "无";
		displayList.add(defaultPrice);
		defaultPrice = new MyPriceInfo();
		defaultPrice.setMod("2");
		defaultPriceChild = new MyPriceInfo();
		defaultPriceChild.setMod("2");
		defaultPriceChild.price = "无";
		defaultPrice.list.add(defaultPriceChild);
		displayList.add(defaultPrice);
		requestPriceInfo("1",userId,"");
	}


	public void requestPriceInfo(String type,String userId,String pid) {

		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		// Sends the activity's userId field, and the callback is built with the same type.
		DoctorApi.getPlanList(type, this.userId,pid,new PriceSecondCallback(this,type));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == requestCodeAdd) {

			if (resultCode == RESULT_OK) {
				loadData();

			}

		} else if (requestCode == requestCodeEdit) {

			if (resultCode == RESULT_OK) {
				loadData();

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

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
