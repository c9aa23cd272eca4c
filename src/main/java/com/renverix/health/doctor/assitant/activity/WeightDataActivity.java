/*
 * Shows a family member's weight and body composition history as one of seven charts or as a paged
 * record list. In portrait, onCreate runs initData, which sizes the popups, finds the views and
 * loads the family members. A member and date choice arrives through onResult, which clears the
 * old data and calls requestData to fetch the full history and the first page of ten records. The
 * activity is registered as the list's scroll-bottom listener, and dismiss requests further pages
 * while pageNumber does not exceed pageCount. In landscape only the horizontal view is set up, and
 * it draws its own chart.
 */
package com.renverix.health.doctor.assitant.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assistant.chart.BodyChartBuilder;
import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;
import com.renverix.health.doctor.assistant.chart.WeightChartBuilder;
import com.renverix.health.doctor.assitant.adapter.WeightRecordAdapter;
import com.renverix.health.doctor.assitant.bean.FamilyMemberInfo;
import com.renverix.health.doctor.assitant.bean.WeightHistoryData;
import com.renverix.health.doctor.assitant.bean.WeightInfoPageItem;
import com.renverix.health.doctor.assitant.custom.BraceletEventListener;
import com.renverix.health.doctor.assitant.custom.FamilyMemberPopup;
import com.renverix.health.doctor.assitant.custom.HomeSetPopup;
import com.renverix.health.doctor.assitant.custom.TailViewListener;
import com.renverix.health.doctor.assitant.custom.WeightDataHorizontalView;
import com.renverix.health.doctor.assitant.custom.WeightRoof;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.achartengine.GraphicalView;

/**
 * 描述：体重页面
 */
public class WeightDataActivity extends Activity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, TailViewListener,
		BraceletEventListener, Dismissable { 
	/**
	 * Weight data menu, built in initWeightMenu and opened from the menu button with menuIndex
	 * preselected.
	 */
	HomeSetPopup dropdownMenu;
	LinearLayout headLayout;
	/** 导航按钮 */
	private ImageView backButton, menuButton, leftButton, rightButton;
	private RadioGroup tabRadioGroup;
	/** 切换按钮 */
	private ImageView turnButton;
	/** 用户按钮 */
	private LinearLayout selectLayout;
	/** 用户名标签 */
	TextView userNameText;
	/** 用户user_id */
	private String userId = null;
	/**
	 * Matched in onActivityResult; a result with any other request code is ignored.
	 */
	int requestCode = 10001;
	private PrefsManager sessionManager;
	/** 图表标签布局 */
	RelativeLayout chartLayout;
	/** 图表 */
	private WeightDataHorizontalView horizontalView;
	private int pendingCount = 0;
	/**
	 * Date range sent with both weight requests; both stay empty until onResult supplies them.
	 */
	private String startDate = "", endDate = "";
	private int filterIndex = 0;
	/**
	 * Page to request next. It is reset to 1 on a new member, range or progress index, and
	 * incremented both in onPageChanged and at the start of dismiss.
	 */
	int pageNumber = 1;
	private int sortOrder = 1;
	/**
	 * Sent as a decimal string with each request; 0 until onResult sets it.
	 */
	private int memberId = 0;
	/**
	 * Total page count from onPageChanged. The starting value 2 lets dismiss request page 2 if it
	 * is called before any count has arrived.
	 */
	int pageCount = 2;
	LazyListView listView;
	/** 标签栏横向滑动视图 */
	private HorizontalScrollView tabScrollView;
	// 竖向布局
	private LinearLayout verticalLayout;
	private LinearLayout functionLayout;

	/**
	 * Selects which chart showChart builds, 0 to 6, in the same order as the tabs handled in
	 * onCheckedChanged.
	 */
	private int chartType = 0;
	private int periodType = 2;
	private int screenWidth;
	private RelativeLayout titleLayout;
	FamilyMemberPopup memberSelector;
	int memberSelectIndex = 0;
	/**
	 * Members offered by memberSelector; memberSelectIndex is the one preselected when it opens.
	 */
	List<FamilyMemberInfo> familyMembers = new ArrayList<FamilyMemberInfo>();
	/**
	 * Data every chart is built from; onResult clears it before a new query is sent.
	 */
	List<WeightHistoryData> historyData = new ArrayList<WeightHistoryData>();
	/**
	 * Handles of sent requests, kept so cancelRequests can stop them before new ones go out or the
	 * screen is destroyed.
	 */
	private RequestHandle firstRequest = null;
	private RequestHandle pageRequest = null;
	private RequestHandle thirdRequest = null;
	WeightRecordAdapter listAdapter;
	/**
	 * Records shown by listAdapter; onResult clears them so a new query starts from an empty list.
	 */
	List<WeightInfoPageItem> pageItems = new ArrayList<WeightInfoPageItem>();
	private String subtitle = "";
	private boolean canLoadMore = true;
	List<String> weightDataItems = new ArrayList<String>();
	int menuIndex = 0;
	private int pendingIndex = 0;
	/**
	 * Member number sent with each request and returned as the mbrNo extra when the screen closes.
	 */
	String memberNo = "1";


	/**
	 * Finds the portrait views and starts with the list hidden and the chart area visible. The
	 * adapter is built over pageItems, and the roof view receives this activity for both of its
	 * arguments. setListeners runs last because it needs every button already found.
	 */
	private void findViews() {
		backButton = (ImageView) findViewById(R.id.ivBack);
		menuButton = (ImageView) findViewById(R.id.ivMenue);
		leftButton = (ImageView) findViewById(R.id.ivLeft);
		rightButton = (ImageView) findViewById(R.id.ivRight);
		headLayout = (LinearLayout) findViewById(R.id.lyHead);
		tabRadioGroup = (RadioGroup) findViewById(R.id.mynewsradiogroup);
		userNameText = (TextView) findViewById(R.id.tvUser);
		tabScrollView = (HorizontalScrollView) findViewById(R.id.hsView);
		selectLayout = (LinearLayout) findViewById(R.id.lySelect);
		turnButton = (ImageView) findViewById(R.id.ivTurn);
		functionLayout = (LinearLayout) findViewById(R.id.llFunction);
		titleLayout = (RelativeLayout) findViewById(R.id.rlTitle);
		WeightRoof roof = (WeightRoof)findViewById(R.id.layoutWeightRoof);
		listView = (LazyListView) findViewById(android.R.id.list);
		listView.setVisibility(View.GONE);
		chartLayout = (RelativeLayout) findViewById(R.id.layoutChart);
		chartLayout.setVisibility(View.VISIBLE);
		listAdapter = new WeightRecordAdapter(this, pageItems);
		listView.setAdapter(listAdapter);
		roof.setup(this, this);
		setListeners();
	}

	private void initMemberSelector() {
		// Sized at half the screen width, so screenWidth must be set first; e.g. a 1080-pixel-wide
		// screen gives a 540-pixel popup.
		memberSelector = new FamilyMemberPopup(this, (int) (screenWidth * 0.5),
				new WeightFamilyMemberClickListener(this), "blood");

	}

	private void initWeightMenu() {
		// The labels are cleared before the array is added, so repeated calls do not duplicate
		// them. The popup is sized at 40 percent of screen width, e.g. 432 pixels on a 1080-pixel
		// screen.
		weightDataItems.clear();
		weightDataItems.addAll(Arrays.asList(getResources().getStringArray(
				R.array.weight_data)));
		dropdownMenu = new HomeSetPopup(this, (int) (screenWidth * 0.4),
				new WeightTabClickListener(this), "weight_data");
	}

	/**
	 * Builds two separate copies of the chart chosen by chartType from historyData, since one view
	 * can only have one parent. One copy fills chartLayout and the other is placed in a
	 * ChartPopupWindow. Both copies get touch listeners that receive that popup. Callers clear
	 * chartLayout first, so the new chart replaces the old one.
	 */
	final void showChart() {
		GraphicalView chart = null;
		GraphicalView popupChart = null;
		switch (chartType) {
		case 0:
			chart = new WeightChartBuilder().createWeightChart(this,
					historyData);
			popupChart = new WeightChartBuilder().createWeightChart(this,
					historyData);
			break;
		case 1:
			chart = new BodyChartBuilder().createFatPercentageChart(this,
					historyData);
			popupChart = new BodyChartBuilder().createFatPercentageChart(this,
					historyData);
			break;
		case 2:
			chart = new BodyChartBuilder().createBodyWaterChart(this,
					historyData);
			popupChart = new BodyChartBuilder().createBodyWaterChart(this,
					historyData);
			break;
		case 3:
			chart = new BodyChartBuilder().createBoneDensityChart(this,
					historyData);
			popupChart = new BodyChartBuilder().createBoneDensityChart(this,
					historyData);
			break;
		case 4:
			chart = new BodyChartBuilder().createBasalMetabolismChart(this,
					historyData);
			popupChart = new BodyChartBuilder().createBasalMetabolismChart(this,
					historyData);
			break;
		case 5:
			chart = new BodyChartBuilder().createBmiChart(this,
					historyData);
			popupChart = new BodyChartBuilder().createBmiChart(this,
					historyData);
			break;
		case 6:
			chart = new BodyChartBuilder().createMuscleMassChart(this,
					historyData);
			popupChart = new BodyChartBuilder().createMuscleMassChart(this,
					historyData);
			break;
		}
		ChartPopupWindow popupWindow = new ChartPopupWindow(this,
				popupChart);
		popupChart.setOnTouchListener(new WeightPopupDismissListener(this,
				popupWindow));
		chart.setOnTouchListener(new WeightPopupShowListener(this,
				popupWindow));
		chartLayout.addView(chart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

	}

	final void requestData() {
		// Earlier requests are cancelled before two new ones are sent for the same member and
		// dates: one for the whole history and one for page pageNumber at ten records per page.
		cancelRequests();		
		firstRequest = requestWeightPage(memberId+"", memberNo, startDate, endDate);
		pageRequest =requestWeightPageWithSize(memberId+"", memberNo, startDate, endDate,
				pageNumber + "", "10");
	}
	
    public RequestHandle requestWeightPage(String memberId,String mbrNo,
    		String dateFrom, String dateTo){
    	// The loading dialog is shown for each request. The returned handle lets the request be
    	// cancelled, and WeightHistoryCallback receives the reply.
    	LoadingDialogUtil.acquire(this,
				getString(R.string.loading));	
		return HealthDataApi.getBodyFatList(userId, mbrNo, memberId, dateFrom, dateTo,
				new WeightHistoryCallback(this));
    }

	public RequestHandle requestWeightPageWithSize(String memberId,String mbrNo,
			String dateFrom, String dateTo,String pageIndex,String pageSize){
		// Same as requestWeightPage but for a single page, with index and size passed as strings
		// such as "2" and "10"; WeightPageInfoCallback receives the reply.
		LoadingDialogUtil.acquire(this,
				getString(R.string.loading));
		return HealthDataApi.getBodyFatListByPage(userId, mbrNo, memberId, dateFrom, dateTo,pageIndex,pageSize,
				new WeightPageInfoCallback(this));
	}

	@Override
	public void onDataChanged() {
		// Closes the loading dialog and shows the no-data toast; no request is sent.
		LoadingDialogUtil.dismiss(this);
		ToastUtil2.showToast(this,
				getString(R.string.no_Date));

	}

	@Override
	public void onProgress(int index) {
		// Stores the index and restarts paging at page 1 without sending a request.
		filterIndex = index;
		pageNumber = 1;
	}

	@Override
	public void onResult(int membId, String start, String end) {
		// Starts a new query. It stores member id and dates, resets to page 1, and clears the
		// chart, list records and history before requestData, so the new replies start from empty
		// lists.
		memberId = membId;
		startDate = start;
		endDate = end;
		pageNumber = 1;
		chartLayout.removeAllViews();
		pageItems.clear();
		historyData.clear();

		requestData();
	}

    public void requestUserInfo(String userName){
    	// No handle is kept for this request, so cancelRequests cannot stop it;
    	// WeightFamilyMemberCallback receives the reply.
    	LoadingDialogUtil.acquire(this,
				getString(R.string.loading));	
		HealthDataApi.getHomeMembers(userName, new WeightFamilyMemberCallback(this));
    }
	@Override
	public void onStateChanged(boolean state) {
		canLoadMore = state;
	}

	public String truncateName(String name) {
		// Keeps at most five characters and appends "..." to longer names; e.g. a seven-character
		// name becomes its first five characters plus "...", and a five-character name is returned
		// unchanged.
		if (name.length() > 5) {
			name = name.substring(0, 5) + "...";
		}
		return name;
	}

	public  void initData() {
		// Order matters here. screenWidth must be read before either popup is sized, and userId
		// must be set before requestUserInfo sends it.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		initWeightMenu();
		userId = LoginInfo2.getAssistantPhoneNum(this);
		sessionManager = PrefsManager.getInstance(this);
		initMemberSelector();
		findViews();
		requestUserInfo(userId);		
	}

	@Override
	public void onPageChanged(int pageCount) {
		// Stores the page total, increments pageNumber and closes the loading dialog. E.g. a count
		// of 3 received with pageNumber 1 leaves pageCount 3 and pageNumber 2.
		this.pageCount = pageCount;
		pageNumber++;
		LoadingDialogUtil.dismiss(this);
	}

	/**
	 * 描述：横竖屏切换
	 */
	public void toggleOrientation() {
		// Only an explicitly requested landscape or portrait orientation is flipped; any other
		// requested orientation is left as it is.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	@Override
	public void onPageCountChanged(int count) {
		periodType = count;
	}

	public void cancelRequests() {
		// Each handle that is not null is cancelled with true passed to cancel; a null handle
		// means that request was never sent.
		if (firstRequest != null) {
			firstRequest.cancel(true);
		}
		if (pageRequest != null) {
			pageRequest.cancel(true);
		}
		if (thirdRequest != null) {
			thirdRequest.cancel(true);
		}
	}

	@Override
	public void dismiss() {
		// pageNumber is increased before the check and stays increased even when nothing is sent.
		// E.g. with pageCount 3, a call at pageNumber 3 moves it to 4 and sends no request.
		pageNumber++;
		if (pageCount >= pageNumber) {
			pageRequest = requestWeightPageWithSize(memberId+"", memberNo, startDate, endDate,
					pageNumber + "", "10");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result with requestCode redraws. In landscape the horizontal view redraws itself.
		// In portrait the menu resets to its first item, the chart area replaces the list and
		// empty notice, and the chart is rebuilt after the old one is cleared.
		if (requestCode==this.requestCode){
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				horizontalView.showChart();
			} else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				menuIndex = 0;
				headLayout.setVisibility(View.VISIBLE);
				chartLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				findViewById(R.id.layoutNoBloodDate).setVisibility(View.GONE);
				chartLayout.removeAllViews();
				showChart();
			}
		}
	}

	public void setListeners() {
		// Every view registered here was found in findViews, which calls this method last.
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		selectLayout.setOnClickListener(this);
		turnButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		listView.setOnScrollBottomListener(this);
		tabRadioGroup.setOnCheckedChangeListener(this);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps each tab to chartType 0 to 6, from weight through muscle, then clears the chart
		// area and redraws. An id outside these seven changes nothing.
		switch (checkedId) {
		case R.id.rbWeight:
			chartType = 0;
			this.chartLayout.removeAllViews();
			showChart();
			break;
		case R.id.rbFP:
			chartType = 1;
			this.chartLayout.removeAllViews();
			showChart();
			break;
		case R.id.rbWater:
			chartType = 2;
			this.chartLayout.removeAllViews();
			showChart();
			break;
		case R.id.rbBone:
			chartType = 3;
			this.chartLayout.removeAllViews();
			showChart();
			break;
		case R.id.rbBM:
			chartType = 4;
			this.chartLayout.removeAllViews();
			showChart();
			break;
		case R.id.rbBMI:
			chartType = 5;
			this.chartLayout.removeAllViews();
			showChart();
			break;
		case R.id.rbMuscle:
			chartType = 6;
			this.chartLayout.removeAllViews();
			showChart();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivBack:
			Intent intentUpdate = new Intent();
			// Back returns memberNo as the mbrNo extra with result code 1001 before finishing,
			// just as the back key does in onKeyDown.
			intentUpdate.putExtra("mbrNo", memberNo);
			setResult(1001, intentUpdate);
			finish();
			break;
		case R.id.lySelect:
			// The selector opens with memberSelectIndex preselected and is anchored to the title
			// layout.
			memberSelector.setSelectedPosition(memberSelectIndex);
			memberSelector.showMembers(titleLayout, familyMembers);
			break;
		case R.id.ivMenue:
			dropdownMenu.setWeightSelected(menuIndex);
			// The menu is offset by the status bar plus title height; e.g. 60 plus 120 pixels
			// gives 180.
			int navBarHeight = DateUtil.getStatusBarHeight(this)
					+ DateUtil.getViewHeight(titleLayout);
			dropdownMenu.showWeightItems(functionLayout, weightDataItems,
					navBarHeight);
			break;
		case R.id.ivLeft:
			// Each arrow scrolls the tab strip one focus step in its direction.
			tabScrollView.arrowScroll(HorizontalScrollView.FOCUS_LEFT);
			System.out.println("ivLeft"); 
			break;
		case R.id.ivRight:
			tabScrollView.arrowScroll(HorizontalScrollView.FOCUS_RIGHT);
			System.out.println("ivRight");
			break;
		case R.id.ivTurn:// 切换按钮
			toggleOrientation();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("onCreate");
		setContentView(R.layout.activity_weight_data);
		verticalLayout=(LinearLayout)findViewById(R.id.lyVertical);
		horizontalView = (WeightDataHorizontalView)findViewById(R.id.horizontalview);
		// Only the layout for the requested orientation is built. If neither landscape nor
		// portrait was requested, neither branch runs and no data is loaded.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			verticalLayout.setVisibility(View.GONE);
			horizontalView.setVisibility(View.VISIBLE);
			horizontalView.setup(this);
		} else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			verticalLayout.setVisibility(View.VISIBLE);
			horizontalView.setVisibility(View.GONE);
			initData();
		}		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 finishes once per press. Only the back key is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intentUpdate = new Intent();
			intentUpdate.putExtra("mbrNo", memberNo);
			setResult(1001, intentUpdate);
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending requests are cancelled when the screen is destroyed so their replies do not
		// arrive afterwards.
		cancelRequests();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


}
