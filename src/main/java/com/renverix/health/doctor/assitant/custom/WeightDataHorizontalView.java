/*
 * Drives a weight and body-composition screen for one family member: a chart built from history
 * records, an optional paged record list, a period menu, a member picker and a custom date range.
 * setup must be called with the activity before anything else; it measures the screen, builds the
 * popups, finds and wires the views, fills in the default date range and requests the member list.
 * Each new selection goes through onResult, which resets paging, clears the chart and cached data,
 * and calls loadData. The radio group picks one of seven chart types, and refreshChart redraws
 * from the cached history.
 */
package com.renverix.health.doctor.assitant.custom;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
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
import com.renverix.health.doctor.assitant.activity.WeightDataActivity;
import com.renverix.health.doctor.assitant.adapter.WeightRecordAdapter;
import com.renverix.health.doctor.assitant.bean.FamilyMemberInfo;
import com.renverix.health.doctor.assitant.bean.WeightHistoryData;
import com.renverix.health.doctor.assitant.bean.WeightInfoPageItem;
import com.renverix.health.doctor.util.DatePickerHelper;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PaddingUtil;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.achartengine.GraphicalView;

public class WeightDataHorizontalView extends LinearLayout implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, SportsTitleSelectListener,
		TailViewListener, BraceletEventListener, Dismissable {

	private ImageView backButton;
	private ImageView menuButton;
	private ImageView turnButton,lookUpButton;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private RadioGroup radioGroup;
	RelativeLayout chartContainer;
	WeightDataActivity activity;
	LinearLayout headLayout;
	private HorizontalScrollView scrollView;
	private LinearLayout selectLayout;
	private LinearLayout titleLayout;
	private RelativeLayout functionLayout;
	private RelativeLayout backLayout;
	FamilyMemberPopup bloodPopup;
	HomeSetPopup  menuPopup;
	TextView userName;
	private TextView startDateView,endDateView;
	private int chartIndex = 0;
	private int screenWidth = 0;
	private int screenHeight = 0;

	private int periodIndex = 0;
	private ImageView imageViewNowWeedDate;
    private BraceletEventListener controller;
	LazyListView listView;
    /**
     * The next record page to request; it restarts at 1 on each new selection and on onProgress.
     */
    int pageNo = 1;
	WeightRecordAdapter adapter;
	final private int columns = 4;
	/**
	 * Total page count reported through onPageChanged; dismiss stops requesting once pageNo passes
	 * it.
	 */
	int pageCount = 2;
	/**
	 * Holds whatever first argument onResult last received and is sent as the member id in both
	 * requests.
	 */
	private int memberId = 0;
	/**
	 * Selects one of the seven builders in refreshChart and must stay in 0–6.
	 */
	private int chartType = 0;
	
	private PrefsManager helper;
	private String dateStart = "";
	private String dateEnd = "";

	private int pageSize = 2;
	private SportsTitlePopupWindow periodPopup;
    int popupIndex = 0;
	int selectedIndex = 0;
	private String userNo = null;
	/**
	 * Sent with every request and handed back to the calling activity when the screen closes.
	 */
	String mbrNo = "1";
	List<FamilyMemberInfo> members;
	List<String> periodNames = new ArrayList<String>();
	/**
	 * These list objects are never replaced: the adapter holds items, so both lists are cleared in
	 * place.
	 */
	List<WeightInfoPageItem> items = new ArrayList<WeightInfoPageItem>();
	List<WeightHistoryData> historyData = new ArrayList<WeightHistoryData>();
	int requestCode = 10001;
	/**
	 * Handles of open requests, kept so cancelRequests can cancel them before a new load.
	 */
	private RequestHandle pageRequest = null;
	private RequestHandle extraRequest = null;
	private RequestHandle thirdRequest = null;
	private int unusedCount = 0;
	private String query = "";
	private boolean loading = true;


	public WeightDataHorizontalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// members must exist before loadMembers runs, since its callback fills it; both
		// constructors create it.
		members = new ArrayList<FamilyMemberInfo>();

	}

	
	/**
	 * Sets the end-date view to today as year-month-day, with month and day passed through
	 * padTwoDigits. The start view becomes today minus 6, 30 or 90 days for period 0, 1 or 2, so
	 * period 0 spans seven days including today. Any other index leaves the start equal to the
	 * end.
	 */
	private void updateDateRange(int periodIndex ) {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int date = calendar.get(Calendar.DAY_OF_MONTH);
		String monthStr = PaddingUtil.padTwoDigits(month);
		String dateStr = PaddingUtil.padTwoDigits(date);

		StringBuilder builder = new StringBuilder();
		builder.append(year).append("-").append(monthStr).append("-")
				.append(dateStr);
		endDateView.setText(builder);
		long startDiff  = 0;
		
		switch (periodIndex) {
		case 0:
			startDiff = 6;
			break;
		case 1:
			startDiff = 30;
			break;
		case 2:
			startDiff = 90;
			break;
		}
		
		// Today's text is parsed back and shifted with Calendar.add, which carries across month
		// and year boundaries, so going 30 days back from early in a month lands in the previous
		// month.
		calendar.setTime(DateUtil.parseDateTime(builder.toString()));
		calendar.add(Calendar.DAY_OF_MONTH, -(int) startDiff);
		String startDate = DateUtil.formatDateOnly(calendar.getTimeInMillis());
		startDateView.setText(startDate);
	}

	/**
	 * Needs activity set, because the adapter is created with it. Order matters: the date views
	 * must be found before initDates writes to them, and every view must exist before
	 * bindListeners attaches to it.
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ivBack);
		menuButton = (ImageView) findViewById(R.id.ivMenue);
		leftArrow = (ImageView) findViewById(R.id.ivLeft);
		rightArrow = (ImageView) findViewById(R.id.ivRight);
		headLayout =(LinearLayout) findViewById(R.id.lyHead);
		radioGroup = (RadioGroup) findViewById(R.id.mynewsradiogroup);
		userName = (TextView) findViewById(R.id.tvUser);
		scrollView = (HorizontalScrollView) findViewById(R.id.hsView);
		selectLayout = (LinearLayout) findViewById(R.id.lySelect);
		turnButton = (ImageView) findViewById(R.id.ivTurn);
		backLayout = (RelativeLayout) findViewById(R.id.rlBack);
		functionLayout = (RelativeLayout) findViewById(R.id.llFunction);		 
		titleLayout = (LinearLayout) findViewById(R.id.rlTitle);
		
		// The record list starts hidden and the chart container starts visible.
		listView = (LazyListView) findViewById(android.R.id.list);
		listView.setVisibility(View.GONE);
		
		chartContainer = (RelativeLayout)findViewById(R.id.layoutChart);
		chartContainer.setVisibility(View.VISIBLE);

		adapter = new WeightRecordAdapter(activity, items);
		listView.setAdapter(adapter);

		imageViewNowWeedDate = (ImageView) findViewById(R.id.imageViewNowWeedDate);
		startDateView=(TextView) findViewById(R.id.tvDateStart);
		endDateView=(TextView) findViewById(R.id.tvDateEnd);
		lookUpButton = (ImageView) findViewById(R.id.btnLookUp);

		initDates();
		// controller is this view itself, so the selection handlers below run through its own
		// onStateChanged and onResult.
		controller = this;
		bindListeners();
	}

	 /**
	  * The member popup is 30% of the screen width and 60% of its height, so the screen size must
	  * be measured first; a 1080-pixel width gives a 324-pixel popup.
	  */
	 private void initBloodPopup() {
		 bloodPopup = new FamilyMemberPopup(activity, (int)(screenWidth * 0.3),
					(int)(screenHeight * 0.6), 
					 new FamilyMemberItemClickListener(this),"blood") ;

		}

	/**
	 * Clears the period names before reloading them from resources, so repeated calls do not
	 * duplicate them, then builds the top menu at 40% of the screen width.
	 */
	private void initWeightMenu() {
		periodNames.clear();
		periodNames.addAll(Arrays.asList(getResources().getStringArray(
				R.array.weight_data)));

		menuPopup = new HomeSetPopup (activity, (int)(screenWidth * 0.4), 
				new TabItemClickListener(this),"weight_data");
	}
	
	/**
	 * Adds a chart view without removing old ones, so callers clear chartContainer first. Two
	 * separate views are built from the same history because a View can have only one parent: one
	 * sits inline and the other inside the popup. Touching the inline chart opens the popup, and
	 * touching the popup's chart closes it.
	 */
	final void refreshChart(){
		GraphicalView chartView = null;
        GraphicalView popView = null;
		switch(chartType){
		case 0:
			chartView = new WeightChartBuilder().createWeightChart(activity, historyData);
			popView = new WeightChartBuilder().createWeightChart(activity, historyData);
			break;
		case 1:
			chartView = new BodyChartBuilder().createFatPercentageChart(activity, historyData);
		
			popView = new BodyChartBuilder().createFatPercentageChart(activity, historyData);
			break;
		case 2:
			chartView = new BodyChartBuilder().createBodyWaterChart(activity, historyData);
			popView = new BodyChartBuilder().createBodyWaterChart(activity, historyData);
			break;
		case 3:
			chartView = new BodyChartBuilder().createBoneDensityChart(activity, historyData);
			popView = new BodyChartBuilder().createBoneDensityChart(activity, historyData);
			break;
		case 4:
			chartView = new BodyChartBuilder().createBasalMetabolismChart(activity, historyData);
			popView = new BodyChartBuilder().createBasalMetabolismChart(activity, historyData);
			break;
		case 5:
			chartView = new BodyChartBuilder().createBmiChart(activity, historyData);
			popView = new BodyChartBuilder().createBmiChart(activity, historyData);
			break;
		case 6:
			chartView = new BodyChartBuilder().createMuscleMassChart(activity, historyData);
			popView = new BodyChartBuilder().createMuscleMassChart(activity, historyData);
			break;
		}

		ChartPopupWindow popWindow = new ChartPopupWindow(activity,popView);
		popView.setOnTouchListener(new WeightPopupDismissListener(this,popWindow));
		chartView.setOnTouchListener(new WeightPopupShowListener(this,popWindow));
		chartContainer.addView(chartView, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

	}
	
	
	/**
	 * Cancels anything still open first, so responses for an earlier selection cannot mix with
	 * this one. It then requests the unpaged list through WeightHistoryCallback and page pageNo,
	 * 10 per page, through WeightPageCallback.
	 */
	final void loadData() {
		cancelRequests();
		pageRequest = requestList(String.valueOf(memberId), mbrNo, dateStart,
				dateEnd);
		extraRequest = requestChart(String.valueOf(memberId), mbrNo, dateStart,
				dateEnd, String.valueOf(pageNo), "10");

	}
	
	/**
	 * Same computation as updateDateRange, but it reads the periodIndex field, which starts at 0,
	 * so the first range is the last seven days.
	 */
	private void initDates() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int date = calendar.get(Calendar.DAY_OF_MONTH);
		String monthStr = PaddingUtil.padTwoDigits(month);
		String dateStr = PaddingUtil.padTwoDigits(date);

		StringBuilder builder = new StringBuilder();
		builder.append(year).append("-").append(monthStr).append("-")
				.append(dateStr);
		endDateView.setText(builder);
	
		long startDiff  = 0;

		switch (periodIndex) {
		case 0:
			startDiff = 6;
			break;
		case 1:
			startDiff = 30;
			break;
		case 2:
			startDiff = 90;
			break;
		}
		
		calendar.setTime(DateUtil.parseDateTime(builder.toString()));
		calendar.add(Calendar.DAY_OF_MONTH, -(int) startDiff);
		String startDate = DateUtil.formatDateOnly(calendar.getTimeInMillis());
		startDateView.setText(startDate);

	}

	/**
	 * Shows the loading dialog and requests the unpaged body-fat list for the range; the handle is
	 * returned so it can be cancelled.
	 */
	public RequestHandle requestList(String memberId, String mbrNo, String startDate,String endDate) {

		LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
		return HealthDataApi.getBodyFatList(userNo, mbrNo, memberId, startDate, endDate,
				new WeightHistoryCallback(this));
	}

	/**
	 * Paged form of requestList: pageNo and pageSize are sent as text, and the result goes to
	 * WeightPageCallback.
	 */
	public RequestHandle requestChart(String memberId, String mbrNo,
			String startDate,String endDate, String pageNo,String pageSize) {

		LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
		return HealthDataApi.getBodyFatListByPage(userNo, mbrNo, memberId, startDate,endDate, pageNo,pageSize,
				new WeightPageCallback(this));
	}

	@Override
	public void onDataChanged() {
		LoadingDialogUtil.dismiss(activity);		
		ToastUtil2.showToast(activity, activity.getString(R.string.no_Date));
	}

	@Override
	public void onProgress(int index) {
		this.chartIndex = index;
		pageNo = 1;
	}

	@Override
	public void onResult(int period, String dateStart, String dateEnd) {

		memberId = period;
		
		this.dateStart = dateStart;
		this.dateEnd = dateEnd;
		pageNo = 1;
		chartContainer.removeAllViews();
		items.clear();
		historyData.clear();
		loadData();
		
	}
	
	public WeightDataHorizontalView(Context context) {
		super(context);
		members = new ArrayList<FamilyMemberInfo>();
	}

	/**
	 * Call once after inflation and before any other method, since almost everything reads
	 * activity.
	 */
	public void setup(WeightDataActivity activity) {
		this.activity = activity;
		init();
	}

	@Override
	public void onItemSelected(MenuItem item, int position) {

		controller.onStateChanged(true);
		controller.onResult(position, "", "");
		updateDateRange(position);

	}
	
	/**
	 * Shows the loading dialog; FamilyMemberCallback receives the members for this phone number.
	 */
	public void loadMembers(String userPhone) {
		LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
		HealthDataApi.getHomeMembers(userPhone, new FamilyMemberCallback(this));
	}

	@Override
	public void onStateChanged(boolean loading) {
		this.loading = loading;
	}

	
	/**
	 * Cuts anything longer than five characters to its first five plus "...": "abcdefgh" becomes
	 * "abcde...", while a five-character text is returned unchanged. A null text throws.
	 */
	public String shortenText(String text) {
		if (text.length() > 5) {
			return new StringBuilder().append(text.substring(0, 5))
					.append("...").toString();
		} else {
			return text;
		}
	}

	/**
	 * Order matters: the screen size comes first because both popups are sized from it, and userNo
	 * is set before loadMembers uses it.
	 */
	public void init() {

		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);

		screenWidth = metric.widthPixels; // 屏幕宽度（像素）
		screenHeight = metric.heightPixels;

		initWeightMenu();
		userNo = LoginInfo2.getAssistantPhoneNum(activity);
		helper = PrefsManager.getInstance(activity);
		
		initBloodPopup();
		initViews();
		loadMembers(userNo);
	}

	@Override
	public void onPageChanged(int count) {

		this.pageCount = count;
		pageNo += 1;
	
         LoadingDialogUtil.dismiss(activity);
	}

	/**
	 * Flips only between fixed landscape and fixed portrait; any other requested orientation, such
	 * as unspecified, is left as it is.
	 */
	public void toggleOrientation() {
		if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	@Override
	public void onPageCountChanged(int count) {
		this.pageSize = count;
	}

	/**
	 * cancel(true) is called on each stored handle that is not null; the handles themselves are
	 * kept.
	 */
	public void cancelRequests() {
		if (pageRequest != null) {

			pageRequest.cancel(true);
		}

		if (extraRequest != null) {

			extraRequest.cancel(true);
		}

		if (thirdRequest != null) {

			thirdRequest.cancel(true);
		}
	}

	/**
	 * Clicks go to onClick, the list's scroll-bottom event goes to dismiss, and radio changes go
	 * to onCheckedChanged.
	 */
	public void bindListeners() {
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		turnButton.setOnClickListener(this);
		selectLayout.setOnClickListener(this);
		rightArrow.setOnClickListener(this);
		leftArrow.setOnClickListener(this);
		imageViewNowWeedDate.setOnClickListener(this);
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		lookUpButton.setOnClickListener(this);
		listView.setOnScrollBottomListener(this);
		radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void dismiss() {
		pageNo += 1;
        if(pageCount>=pageNo){
		extraRequest = requestChart(String.valueOf(memberId), mbrNo, dateStart,
				dateEnd, String.valueOf(pageNo), "10");	
        }

	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		switch (checkId) {
		case R.id.rbWeight:
			chartType=0;
            chartContainer.removeAllViews();
            refreshChart();
			break;
		case R.id.rbFP:
			chartType=1;
            chartContainer.removeAllViews();
            refreshChart();
			break;
		case R.id.rbWater:
			chartType=2;
            chartContainer.removeAllViews();
            refreshChart();
			break;
		case R.id.rbBone:
			chartType=3;
            chartContainer.removeAllViews();
            refreshChart();
			break;
		case R.id.rbBM:
			chartType=4;
            chartContainer.removeAllViews();
            refreshChart();
			break;
		case R.id.rbBMI:
			chartType=5;
            chartContainer.removeAllViews();
            refreshChart();
			break;
		case R.id.rbMuscle:
			chartType=6;
            chartContainer.removeAllViews();
            refreshChart();
			break;
		}
	}

	/**
	 * Switches to chart mode: resets the menu selection, shows the header and chart, hides the
	 * list and the no-data layout, then redraws.
	 */
	public void showChart(){
      selectedIndex =0;
	  headLayout.setVisibility(View.VISIBLE);
      chartContainer.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);	  
	  findViewById(R.id.layoutNoBloodDate).setVisibility(View.GONE);
	  
	  chartContainer.removeAllViews();
      refreshChart();
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// The result intent carries mbrNo with code 1001 and is set before finish, so the calling
		// activity receives it; onKeyDown does the same for the back key.
		case R.id.ivBack:// back
		{	
			Intent intent = new Intent();
			intent.putExtra("mbrNo", mbrNo);
		    activity.setResult(1001, intent);
			activity.finish();
			break;
		}
		case R.id.lySelect:// popup-member select

			bloodPopup.setSelectedPosition(0 + popupIndex);

			// y is the status bar height plus the title height, which places the popup below the
			// title. The x offset takes the selector's midpoint (back area width plus half the
			// selector) minus 15% of the screen, which is half of the popup's 30% width: on a
			// 1080-pixel screen, that is 162 pixels back.
			int popXY = DateUtil.getStatusBarHeight(activity) + DateUtil.getViewHeight(titleLayout);
			int offsetX = (int) (backLayout.getWidth()+ 0.5* selectLayout.getWidth() - 0.15 * screenWidth);
			
			bloodPopup.showMembersAt(functionLayout, members, popXY, offsetX);

			break;			
		case R.id.ivMenue:// popup-top-menue
		{

			// selectedIndex marks the current menu entry; showChart resets it to 0.
			menuPopup.setWeightSelected(selectedIndex + 0);			
			
			int popXY1 = DateUtil.getStatusBarHeight(activity) + DateUtil.getViewHeight(titleLayout);
			System.out.println("popXY=" + popXY1);
			menuPopup.showWeightItems(functionLayout, periodNames, popXY1);

			break;
		}
		case R.id.ivLeft:
			scrollView.arrowScroll(View.FOCUS_LEFT);
			System.out.println("ivLeft");
			break;
		case R.id.ivRight:
			scrollView.arrowScroll(View.FOCUS_RIGHT);
			System.out.println("ivRight");
			break;
		case R.id.ivTurn:
			toggleOrientation();
			break;
		case R.id.imageViewNowWeedDate:
			
			// A new popup is built on every click, listing the period array's names with icon -1,
			// so no icon, and this view is its select listener.
			periodPopup = new SportsTitlePopupWindow(activity,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			String[] items = getResources().getStringArray(R.array.period);
			for (int i = 0; i < items.length; i++) {
				final MenuItem popItem = new MenuItem(activity, items[i],
						-1);
				periodPopup.addItem(popItem);
			}
			periodPopup.setOnSelectListener(this);
			periodPopup.showAtAnchor(v);
			
			break;
		case R.id.tvDateStart:
			new DatePickerHelper(activity,v);
			
			break;
		case R.id.tvDateEnd:
			new DatePickerHelper(activity,v);
			break;
		case R.id.btnLookUp:
			
			// periodIndex 3 matches none of the preset ranges and is passed on to onResult as its
			// first argument.
			periodIndex = 3;
			
			final String startDate = startDateView.getText().toString();
			final String endDate = endDateView.getText().toString();
			
			final long sTime = DateUtil.parseDateTime(startDate).getTime();
			
			final long eTime = DateUtil.parseDateTime(endDate).getTime();
			
			// Only a start after the end is rejected; equal dates pass as a one-day range.
			if (sTime > eTime) {							
				
				ToastUtil2.showToast(activity, activity.getString(R.string.setting_date_fail));
				
			} else {
				controller.onStateChanged(true);
				controller.onResult(periodIndex, startDate,endDate);
				
			}	
			break;
			}
	}

	/**
	 * Returns true for back, so back is consumed; other keys keep default handling. Only the first,
	 * non-repeated back press finishes with code 1001.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
				
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {// 判断是否是返回事件

			Intent intent = new Intent();
			intent.putExtra("mbrNo", mbrNo);
			activity.setResult(1001, intent);
			activity.finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	

}
