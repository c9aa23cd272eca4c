/*
 * Shows wristband sport and sleep data for the logged-in assistant's account. A type and date
 * range drives three requests (sleep list, a paged list of six items per page, and a sport list),
 * each given a callback that holds this activity. drawChart then turns sportItems or sleepDataList
 * into one of four charts chosen by chartType. onResult starts a new selection: it clears the
 * lists, totals and chart, resets paging and requests again, while dismiss() pulls further pages
 * when the list is scrolled to its bottom.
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
import com.renverix.health.doctor.assistant.chart.BraceletChartBuilder;
import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;
import com.renverix.health.doctor.assitant.adapter.BraceletAdapter;
import com.renverix.health.doctor.assitant.bean.BraceletInfoPageItem;
import com.renverix.health.doctor.assitant.bean.BraceletSleepData;
import com.renverix.health.doctor.assitant.bean.BraceletSportInfoListItem;
import com.renverix.health.doctor.assitant.custom.BraceletEventListener;
import com.renverix.health.doctor.assitant.custom.BraceletHeadView;
import com.renverix.health.doctor.assitant.custom.BraceletRoof;
import com.renverix.health.doctor.assitant.custom.HomeSetPopup;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.achartengine.GraphicalView;

public class BraceletActivity extends Activity implements View.OnClickListener,
		BraceletEventListener, Dismissable {
	private RelativeLayout titleBar;
	private LinearLayout functionLayout;
	private ImageView backButton;
	private ImageView menuButton;
	RelativeLayout chartLayout;
	LazyListView listView;
	BraceletAdapter adapter;
	BraceletHeadView headView;
	HomeSetPopup functionMenu;
	private BraceletRoof roofView;
	ArrayList<BraceletSleepData> sleepDataList = new ArrayList<BraceletSleepData>();
	private String selectedType = "0";
	/**
	 * Running sums added to by sumSleepData and set back to zero only in onResult.
	 */
	private int totalDeepSleep = 0;
	private int totalAwakeTimes = 0;
	private int totalShallowSleep = 0;
	private int totalSleep = 0;
	List<BraceletInfoPageItem> infoItems = new ArrayList<BraceletInfoPageItem>();
	private int screenWidth = 0;
	private String userId;
	private int dataType = 0;
	private String dateStart = "";
	int chartType = 0;
	private String dateEnd = "";
	/**
	 * pageIndex is the last page requested; pageCount caps it, starts at 2 and is not changed in
	 * this class.
	 */
	private int pageIndex = 1;
	int pageCount = 2;
	ArrayList<BraceletSportInfoListItem> sportItems = new ArrayList<BraceletSportInfoListItem>();
	int menuPosition = 0;
	List<String> menuItems = new ArrayList<String>();
	/**
	 * Handles to in-flight calls, kept so requestData can cancel them before starting a new set.
	 */
	private RequestHandle mainRequest = null;
	private RequestHandle detailRequest = null;
	private RequestHandle pageRequest = null;
	View titleLayout;
	View titleView;
	/**
	 * True for the three sport charts and false for the sleep chart; drawChart is the only method
	 * here that sets it.
	 */
	private boolean useLineChart = false;

	@SuppressLint("NewApi")
	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.rlTitle);
		listView = (LazyListView) findViewById(android.R.id.list);
		// The list starts hidden and the chart area visible; only the chart is shown on first
		// load.
		listView.setVisibility(View.GONE);
		backButton = (ImageView) findViewById(R.id.ivBack);
		menuButton = (ImageView) findViewById(R.id.ivMenue);
		functionLayout = (LinearLayout) findViewById(R.id.llFunction);
		roofView = (BraceletRoof) findViewById(R.id.layoutBraceletRoof);
		headView = (BraceletHeadView) findViewById(R.id.layoutBraceletHeadView);
		headView.init(this, null);
		roofView.init(this, this);
		chartLayout = (RelativeLayout) findViewById(R.id.layoutChart);
		chartLayout.setVisibility(View.VISIBLE);
		// The adapter shares the infoItems list itself, so clearing infoItems in onResult also
		// empties what the adapter holds.
		adapter = new BraceletAdapter(this, infoItems);
		listView.setAdapter(adapter);
		setClickListeners();
		initTitleViews();
		titleLayout.setVisibility(View.GONE);
		titleView.setVisibility(View.GONE);
	}

	private void initTitleViews() {
		titleLayout = findViewById(R.id.layotViewTitle);
		titleView = findViewById(R.id.viewTitle);
		// BraceletLayoutListener is told about each global layout pass of the title area, which is
		// hidden just after this call.
		titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new BraceletLayoutListener(this));
	}

	private void requestData() {
		// Cancelling all three pending calls first means a late answer for an older selection
		// cannot arrive after a new one has been requested.
		if (mainRequest != null) {
			mainRequest.cancel(true);
		}
		if (detailRequest != null) {
			detailRequest.cancel(true);
		}
		if (pageRequest != null) {
			pageRequest.cancel(true);
		}
		// The loading dialog is acquired once before each of the three requests, so it is
		// requested three times per call.
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		detailRequest = requestDetail(String.valueOf(dataType), dateStart,dateEnd);
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		pageRequest = requestPage(String.valueOf(dataType), dateStart, dateEnd,
				String.valueOf(pageIndex), "6");
		LoadingDialogUtil.acquire(this, getString(R.string.loading));
		mainRequest = requestSummary(String.valueOf(dataType), dateStart,
				dateEnd);
	}

	private void initMenu() {
		menuItems.clear();
		menuItems
				.addAll(Arrays.asList(getResources().getStringArray(R.array.bracelet_home)));
		functionMenu = new HomeSetPopup(this, (int) (0.4 * screenWidth),
				new BraceletMenuClickListener(this), "bracelet_home");
	}

	// Builds the chart shown in the layout and a second copy for the popup window
	final void drawChart() {
		GraphicalView view = null;
		GraphicalView gv = null;
		switch (chartType) {
		case 0:
			useLineChart = true;
			view = new BraceletChartBuilder().createStepChart(this, sportItems);
			gv = new BraceletChartBuilder().createStepChart(this, sportItems);
			break;
		case 1:
			useLineChart = true;
			view = new BraceletChartBuilder().createEnergyChart(this, sportItems);
			gv = new BraceletChartBuilder().createEnergyChart(this, sportItems);
			break;
		case 2:
			useLineChart = true;
			view = new BraceletChartBuilder().createDistanceChart(this,sportItems);
			gv = new BraceletChartBuilder().createDistanceChart(this,sportItems);
			break;
		case 3:
			useLineChart = false;
			view = new BraceletChartBuilder().createSleepChart(this, sleepDataList);
			gv = new BraceletChartBuilder().createSleepChart(this,sleepDataList);
			break;
		default:
			break;
		}
		ChartPopupWindow popup = new ChartPopupWindow(this, gv);
		gv.setOnTouchListener(new BraceletPopupDismissListener(this, popup));
		view.setOnTouchListener(new BraceletPopupShowListener(this, popup));
		chartLayout.addView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}

	public RequestHandle requestSummary(String type, String dateStart,
			String dateEnd) {
		return HealthDataApi.getWristSportsList(userId, type, dateStart,
				dateEnd, new BraceletSportInfoCallback(this));
	}

	public RequestHandle requestPage(String type, String dateStart,
			String dateEnd, String pageIndex, String pageSize) {
		return HealthDataApi
				.getWristPage(userId, type, dateStart, dateEnd, pageIndex,
						pageSize, new BraceletPageInfoCallback(this));
	}

	public void setClickListeners() {
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		listView.setOnScrollBottomListener(this);
	}

	@Override
	public void onProgress(int mode) {
		System.out.println("onDateChanged");
	}

	@Override
	public void onResult(int type, String dateStart, String dateEnd) {
		System.out.println("type="+type+",dateStart="+dateStart+",dateEnd="+dateEnd);
		this.dataType = type;
		this.dateStart = dateStart;
		this.dateEnd = dateEnd;
		this.pageIndex = 1;
		chartLayout.removeAllViews();
		infoItems.clear();
		sleepDataList.clear();
		sportItems.clear();
		totalDeepSleep = 0;
		totalShallowSleep = 0;
		totalSleep = 0;
		totalAwakeTimes = 0;
		requestData();
	}
	
	@Override
	public void onStateChanged(boolean left) {
		
	}

	public RequestHandle requestDetail(String type, String dateStart,
			String dateEnd) {
		return HealthDataApi.getSleepList(userId, type, dateStart, dateEnd,
				new BraceletSleepCallback(this));
	}

	public void sumSleepData() {
		// Adds to the totals without resetting them, so calling this twice on the same list counts
		// each record twice. Integer.valueOf throws NumberFormatException if a field is not a
		// decimal integer. For example, records with deep sleep "120" and "90" add 210 to
		// totalDeepSleep.
		int count = sleepDataList.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				BraceletSleepData item = sleepDataList.get(i);
				totalDeepSleep += Integer.valueOf(item.getDeepsleep());
				totalAwakeTimes += Integer.valueOf(item.awaketimes);
				totalShallowSleep += Integer.valueOf(item.getShallowsleep());
				totalSleep += Integer.valueOf(item.getTotalsleep());
			}
		}
	}

	// Called when the list is scrolled to the bottom: loads the next page if there is one
	@Override
	public void dismiss() {
		// The index is advanced before the check. Starting from page 1 with pageCount 2, the first
		// scroll to the bottom requests page 2. The next one makes pageIndex 3, sends nothing, and
		// leaves the index at 3.
		pageIndex += 1;
		if (pageCount >= pageIndex) {
			LoadingDialogUtil.acquire(this, getString(R.string.loading));
			pageRequest = requestPage(String.valueOf(dataType), dateStart, dateEnd,
					String.valueOf(pageIndex), "6");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ivBack:
			finish();
			break;
		case R.id.ivMenue:
			functionMenu.setBraceletSelected(menuPosition);
			// The popup is shown below the status bar plus the title bar, and menuPosition marks
			// the item to highlight.
			int height = DateUtil.getStatusBarHeight(this)
					+ DateUtil.getViewHeight(titleBar);
			functionMenu.showBraceletItems(functionLayout, menuItems, height);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bracelet_home);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// screenWidth must be set before initMenu, which makes the popup 0.4 of it wide: 1080
		// pixels gives 432.
		screenWidth = dm.widthPixels;
		// userId must be read before requestData, because every request is sent for this user.
		userId = LoginInfo2.getAssistantPhoneNum(this);
		initMenu();
		initViews();
		requestData();
	}
}
