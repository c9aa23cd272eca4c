/*
 * Shows pedometer data for the logged-in assistant: a roof view for selecting the range, two head
 * views for summary figures, and a tail view with a paged list and a trend. onResult stores the
 * selected type and date range and calls requestStepData, which cancels pending calls and starts
 * four new ones through the tail and head views. onSelect records the page total and advances
 * pageIndex after a page arrives, so dismiss() only has to request the current index. A separate
 * profile request is sent once from onCreate, and onDestroy cancels whatever is still running.
 */
package com.renverix.health.doctor.assitant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.custom.BraceletEventListener;
import com.renverix.health.doctor.assitant.custom.HomeSetPopup;
import com.renverix.health.doctor.assitant.custom.PedometerHeadView;
import com.renverix.health.doctor.assitant.custom.PedometerRoof;
import com.renverix.health.doctor.assitant.custom.PedometerTailView;
import com.renverix.health.doctor.assitant.custom.PopupCallback;
import com.renverix.health.doctor.assitant.custom.StringCallback;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PedometerActivity extends Activity implements View.OnClickListener, StringCallback, PopupCallback,BraceletEventListener,Dismissable {
	
	private ImageView backButton;
	private ImageView menuButton;
	HomeSetPopup functionMenu;
	private LinearLayout functionLayout;
	private RequestHandle profileRequest;
	private RequestHandle stepRequest;
	private RequestHandle headRequest;
	private RequestHandle sideHeadRequest;
	private RequestHandle tailRequest;
	private PedometerRoof roofView;
	private PedometerHeadView headView;
	private PedometerHeadView sideHeadView;
	PedometerTailView tailView;	
	private PrefsManager pedometerManager;
	private String userId = null;
	private int dataType = 0;
	private String dateStart = "";
	private String dateEnd = "";
	int menuPosition = 0;
	private int pageIndex = 1;
	private int pageCount = 2;
	List<String> menuItems = new ArrayList<String>();
	private RelativeLayout titleBar;
	@SuppressLint("NewApi")
	private void initViews()
	{
		titleBar = (RelativeLayout) findViewById(R.id.rlTitle);
		backButton = (ImageView) findViewById(R.id.ivBack);
		menuButton = (ImageView) findViewById(R.id.ivMenue);
		roofView = (PedometerRoof) findViewById(R.id.layoutPedometerRoof);
		roofView.bindViews(this,this);
		functionLayout = (LinearLayout) findViewById(R.id.llFunction);
		// Both head views are created in code rather than found in the layout, and are handed to
		// tailView.setup.
		headView = new PedometerHeadView(this);
		headView.init(this);
		tailView = (PedometerTailView) findViewById(R.id.layoutPedometerTail);
		sideHeadView = new PedometerHeadView(this);
		sideHeadView.init(this);
		tailView.setup(this,this,this, headView, sideHeadView);
		setClickListeners();
	}

	private int screenWidth = 0;
	private void requestStepData() {
		if (null != headRequest) {
			headRequest.cancel(true);
		}
		if (null != sideHeadRequest) {
			sideHeadRequest.cancel(true);
		}
		if (null != stepRequest) {
			stepRequest.cancel(true);
			// The loading dialog is dismissed only if a step request was already pending, and then
			// acquired once for the whole batch, before the step page request.
			LoadingDialogUtil.dismiss(this);
		}
		if (null != tailRequest) {
			tailRequest.cancel(true);
		}
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		stepRequest = tailView.requestSportPage(userId, dataType, dateStart,
				dateEnd, pageIndex);
		headRequest = headView.requestCalInfo(userId, dataType, dateStart,
				dateEnd);
		sideHeadRequest = sideHeadView.requestCalInfo(userId, dataType,
				dateStart, dateEnd);
		tailRequest = tailView.requestTrend(userId, dataType, dateStart,
				dateEnd);
	}

	private void requestProfile() {
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		// Sent only from onCreate, with its own loading dialog and a PedometerResultCallback
		// holding this activity.
		profileRequest = HealthDataApi.updateMotorState(userId,
				new PedometerResultCallback(this));
	}
	
	private void initMenu() {
		menuItems.clear();
		menuItems
				.addAll(Arrays.asList(getResources().getStringArray(R.array.sport_home)));
		functionMenu = new HomeSetPopup(this, (int) (0.4 * screenWidth),
				new PedometerItemClickListener(this), "sport_home");
	}
	
	@Override
	public void onValue(String data){
		// The received string is passed unchanged to the roof view.
		roofView.setup(data);
	}

	@Override
	public void onProgress(int mode) {
		
	}

	@Override
	public void onResult(int type, String dateStart, String dateEnd) {
		this.dataType = type;
		this.dateStart = dateStart;
		this.dateEnd = dateEnd;
		// Tail items are cleared before the reload, so pages from the previous range are not mixed
		// with the new ones.
		this.pageIndex = 1;
		tailView.clearItems();
		requestStepData();
	}

	@Override
	public void onDismiss() { // 关闭loading框
		LoadingDialogUtil.dismiss(this);
	}
	
	@Override
	public void onStateChanged(boolean left) {
		
	}
	
	public void setClickListeners() {
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
	}
	
	@Override
	public void onSelect(int total) {
		// Runs after a page is loaded: it stores the page total and advances the index. For
		// example, after page 1 with total 3, pageIndex becomes 2 and the next dismiss() requests
		// page 2.
		this.pageCount = total;
		this.pageIndex += 1;
		LoadingDialogUtil.dismiss(this);
	}

	// Loads the next page of sport data if there is one
	@Override
	public void dismiss() {
		// pageIndex is not changed here; a page past pageCount is never requested, and the index
		// only moves on in onSelect.
		if(pageCount >= pageIndex){
			LoadingDialogUtil.acquire(this, getString(R.string.loading));
			stepRequest = tailView.requestSportPage(userId, dataType, dateStart,dateEnd, pageIndex);
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.ivBack:
			finish();
			break;
		case R.id.ivMenue:
			functionMenu.setSportsSelected(menuPosition);
			// The menu is placed below the status bar plus the title bar, with menuPosition
			// marking the selected item.
			int height = DateUtil.getStatusBarHeight(this)+  DateUtil.getViewHeight(titleBar);
			functionMenu.showSportsItems(functionLayout, menuItems, height);
			break;
		default:break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pedometer);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Must be set before initMenu, which sizes the popup at 0.4 of this width.
		screenWidth = dm.widthPixels;
		userId = LoginInfo2.getAssistantPhoneNum(this);
		initMenu();
		// Obtained before initViews, though no method shown here reads pedometerManager.
		pedometerManager = PrefsManager.getInstance(this);
		initViews();
		// The profile request comes before requestStepData; each acquires the loading dialog
		// separately.
		requestProfile();
		requestStepData();
	}

	@Override
	protected void onDestroy() {
		// Every pending request is cancelled when the screen is destroyed.
		if (null != stepRequest) {
			stepRequest.cancel(true);
		}
		if (null != profileRequest) {
			profileRequest.cancel(true);
		}
		if (headRequest != null) {
			headRequest.cancel(true);
		}
		if (sideHeadRequest != null) {
			sideHeadRequest.cancel(true);
		}
		if (tailRequest != null) {
			tailRequest.cancel(true);
		}
		super.onDestroy();
	}



}
