/*
 * Lets a doctor edit one service plan's price and ask count. The MyPriceInfo in the intent fills
 * the price and count fields and supplies the ids used by both the plan-list query and the save.
 * onCreate binds views before reading it, then builds the price popup and starts the limit and
 * plan-list requests, each behind the loading dialog. The minus and plus buttons step the count
 * within minCount and maxCount, and save submits the shown values through editOneService.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.bean.MyPriceInfo;
import com.renverix.health.doctor.bean.PriceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.SelectPopup;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class UpdatePriceActivity extends Activity implements View.OnClickListener {
	List<PriceInfo> priceList = new ArrayList<PriceInfo>();
	private ImageView selectView;
	private ImageButton plusButton;
	private ImageButton minusButton;
	TextView priceView;
	private TextView numberView;
	private Button saveButton;
	SelectPopup priceSelector;
	private LinearLayout contentLayout;
	private PriceInfo selectedPrice = null;
	private MyPriceInfo priceInfo = null;
	private String userId = "";
	String tradeId = "";
	/**
	 * -1 means no limit has been received; while a bound is -1, the matching button leaves the
	 * count unchanged.
	 */
	int maxCount = -1;
	int minCount = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_price_page);
		initData();
	}

	/**
	 * 初始化界面并查询服务价格
	 */
	private void initData() {
		userId = LoginInfo2.getDrId(this);
		// Views must be bound before loadIntentData, which writes into priceView and numberView,
		// and loadIntentData must run before loadPriceInfo, which reads priceInfo.pid.
		bindViews();
		loadIntentData();
		initPopup();
		loadPrices();
		loadPriceInfo("2");
	}

	private void initPopup() {
		priceSelector = new SelectPopup(this, contentLayout.getWidth(), new UpdatePriceItemClickListener(this), "new_price_update");
	}

	/**
	 * 查询服务限制
	 */
	public void loadPrices() {
		LoadingDialogUtil.acquire(UpdatePriceActivity.this, getString(R.string.loading));
		DoctorApi.getPrivateDoctorLimit(new LimitInfoCallback(this));
	}

	public void loadPriceInfo(String status) {
		LoadingDialogUtil.acquire(UpdatePriceActivity.this, getString(R.string.loading));
		DoctorApi.getPlanList(status, userId, priceInfo.pid, new PriceListCallback3(this));
	}

	// 修改服务价格
	public void submitPrice(String pid, String uid, String tid, String mod, String askTimes, String status, String modiftimes, String price) {
		LoadingDialogUtil.acquire(UpdatePriceActivity.this, getString(R.string.loading));
		DoctorApi.editOneService(pid, uid, tid, mod, askTimes, status, modiftimes, price, new UpdatePriceCallback(this));
	}

	public void bindViews() {
		plusButton = (ImageButton)findViewById(R.id.btnJia);
		minusButton = (ImageButton)findViewById(R.id.btnJian);
		priceView = (TextView)findViewById(R.id.tvPrice);
		numberView = (TextView)findViewById(R.id.tvNumber);

		selectView = (ImageView)findViewById(R.id.ivSelect);
		saveButton = (Button)findViewById(R.id.btnSave);
		contentLayout = (LinearLayout)findViewById(R.id.lyView);
		bindClickListeners();
	}

	public void loadIntentData() {
		priceInfo = (MyPriceInfo)getIntent().getSerializableExtra("myPriceInfo");
		if(priceInfo != null) {
			priceView.setText(priceInfo.price);
			numberView.setText(priceInfo.askTimes);
			tradeId = priceInfo.tid;
		}
	}

	public void bindClickListeners() {
		selectView.setOnClickListener(this);
		plusButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.ivSelect:
				// The popup is rebuilt on each tap, using contentLayout's current width, and then
				// shows priceList under contentLayout.
				initPopup();
				priceSelector.updatePriceUpdateList(contentLayout, priceList);
				break;
			case R.id.btnSave:
				// The count and price are sent as the text currently displayed, while pid, mod,
				// status and modifTimes come unchanged from the intent's MyPriceInfo.
				submitPrice(priceInfo.pid, userId, tradeId, priceInfo.mod, numberView.getText().toString(), priceInfo.status,
						priceInfo.modifTimes, priceView.getText().toString());
				break;
			case R.id.btnJian:	//减少服务次数
				// The count text must parse as an integer, or Integer.valueOf throws
				// NumberFormatException. Example: with minCount 2, a shown 3 becomes 2 and a shown
				// 2 stays 2.
				int askTimes = Integer.valueOf(numberView.getText().toString());
				if(minCount != -1 && askTimes > minCount) {
					askTimes--;
				}
				numberView.setText(String.valueOf(askTimes));
				break;
			case R.id.btnJia:	//增加服务次数
				askTimes = Integer.valueOf(numberView.getText().toString());
				// Example: with maxCount 10, a shown 9 becomes 10 and a shown 10 stays 10; while
				// maxCount is -1, the count never changes.
				if(maxCount != -1 && askTimes < maxCount) {
					askTimes++;
				}
				numberView.setText(String.valueOf(askTimes));
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
