/*
 * Shows a user's blood pressure data: three average head views, a paged record list and a trend
 * chart, all filtered by search type, date range, time type and family member number. Listener
 * callbacks update the matching filter field, reset paging and call reloadAll, loadSummary or
 * loadByBloodType. Request handles are kept in fields so a newer load can cancel the older one.
 * Each load acquires the loading dialog, which onPageChanged or onDataChanged later dismiss.
 * Paging keeps two separate counters, one for all records and one for the selected blood pressure
 * type, and dismiss chooses between them when more rows are wanted.
 */
package com.renverix.health.doctor.assitant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.FamilyMemberInfo;
import com.renverix.health.doctor.assitant.custom.AssistantDataObserver;
import com.renverix.health.doctor.assitant.custom.BloodPressureHeadView;
import com.renverix.health.doctor.assitant.custom.BloodPressureRoof;
import com.renverix.health.doctor.assitant.custom.BloodPressureTailView;
import com.renverix.health.doctor.assitant.custom.BraceletEventListener;
import com.renverix.health.doctor.assitant.custom.FamilyMemberPopup;
import com.renverix.health.doctor.assitant.custom.HomeSetPopup;
import com.renverix.health.doctor.assitant.custom.LoadingStateListener;
import com.renverix.health.doctor.assitant.custom.StringSelectListener;
import com.renverix.health.doctor.assitant.custom.TailViewListener;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 血压
 */
public class BloodPressureActivity extends Activity
	implements
		View.OnClickListener,
		LoadingStateListener,
		StringSelectListener,
		AssistantDataObserver,
		TailViewListener,
		BraceletEventListener,
		Dismissable
{
    private ImageView backImage;
    private ImageView menuImage;
    TextView userText;
    private PrefsManager userManager;
    private LinearLayout selectLayout;
    private LinearLayout functionLayout;
    private RelativeLayout titleLayout;
    /**
     * All list and chart requests go through this view: reloadAll, loadSummary, loadByBloodType
     * and dismiss all call it.
     */
    BloodPressureTailView tailView;
    /**
     * The three head views are built in code rather than found in the layout. They are handed to
     * tailView in initViews, and reloadAll asks each one for its own head data.
     */
    private BloodPressureHeadView sysHeadView;
    private BloodPressureHeadView diaHeadView;
    private BloodPressureHeadView pulseHeadView;

    /**
     * Handles of requests that may still be pending, kept so that a later load or onDestroy can
     * cancel them before or instead of waiting on them.
     */
    private RequestHandle sysHeadRequest;
    private RequestHandle diaHeadRequest;
    private RequestHandle pulseRequest;
    private RequestHandle listRequest;
    private RequestHandle headRequest;
    private RequestHandle summaryRequest;
    private RequestHandle trendRequest;
    private RequestHandle pageRequest;
    private LinearLayout topLayout;

    // 用户手机号
    private String userTel = null;
    // 时间搜索方式
    private int searchType = 0;
    // 开始时间
    private String dateStart = "";
    // 结束时间
    private String dateEnd = "";
    // 时间标识
    private int timeType = 0;
    // 查询页数
    int pageNo = 1;
    // 类型分页查询页数
    private int bloodTypePageNo = 1;
    // 所有记录分页总页数
    private int totalPages = 2;
    // 类型分页总页数
    private int bloodTypePageCount = 2;
    // 家庭成员选项
    int selectedIndex = 0;
    // 菜单选项
    int menuIndex = 0;

    HomeSetPopup menuPopup;
    FamilyMemberPopup selectPopup;
    /**
     * Filled from the blood_home string array in initMenuPopup and passed to the menu popup each
     * time it opens.
     */
    List<String> menuItems = new ArrayList<String>();

    // 血压类型
    private String bloodType = "";
    /**
     * When true, dismiss pages through all records instead of the selected type. It starts true,
     * onSelected sets it false, and onStateChanged overwrites it.
     */
    private boolean showAll = true;
    // 所有家庭成员信息
    List<FamilyMemberInfo> familyMembers = new ArrayList<FamilyMemberInfo>();
    // 当前选中的家庭成员序号
    String memberNo;
    // 屏幕宽度
    private int screenWidth = 0;
    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bloodpressure);
        // The screen width must be measured before either popup is built, because both widths are
        // fractions of it. On a 1080-pixel-wide screen the menu popup is 432 and the member popup
        // 540 pixels wide.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        initMenuPopup();
        userTel = LoginInfo2.getAssistantPhoneNum(this);
        userManager = PrefsManager.getInstance(this);
        // memberNo starts as "1". It is sent with every request that takes a member number and is
        // returned with the back result.
        memberNo = "1";
        initSelectPopup();

        initViews();

        // onCreate itself starts only the family member request. Head, list and chart data are
        // requested later through reloadAll or the type loaders.
        loadUserInfo(userTel);

    }

    /**
     * 初始化视图控件
     */
    private void initViews()
    {
        backImage = (ImageView) findViewById(R.id.ivBack);
        menuImage = (ImageView) findViewById(R.id.ivMenue);
        userText = (TextView) findViewById(R.id.tvUser);
        selectLayout = (LinearLayout) findViewById(R.id.lySelect);
        functionLayout = (LinearLayout) findViewById(R.id.llFunction);
        titleLayout = (RelativeLayout) findViewById(R.id.rlTitle);
        topLayout = (LinearLayout) findViewById(R.id.lyTop);
        BloodPressureRoof roof = (BloodPressureRoof) findViewById(R.id.layoutBloodPressureRoof);
        roof.init(this, this);
        // 平均值头部布局
        sysHeadView = new BloodPressureHeadView(this);
        sysHeadView.setupView(this, this);
        diaHeadView = new BloodPressureHeadView(this);
        diaHeadView.setupView(this, this);
        pulseHeadView = new BloodPressureHeadView(this);
        // The pulse view is prepared with inflateView and only the activity, unlike the two views
        // above.
        pulseHeadView.inflateView(this);

        tailView = (BloodPressureTailView) findViewById(R.id.layoutBloodPressureTail);
        tailView.setupView(this, this, this, this, sysHeadView, diaHeadView, pulseHeadView, this);
        bindClickListeners();
    }

    /**
     * Restarts every data load with the current filters. Earlier head, list and chart requests are
     * cancelled first, so only requests for the current filters stay pending. Then the three head
     * requests, page pageNo of the full list and the chart request are issued. Callers reset
     * pageNo to 1 and clear the list before calling it.
     */
    final void reloadAll()
    {
    	if (sysHeadRequest != null)
    	{
    		sysHeadRequest.cancel(true);
    	}

    	if (diaHeadRequest != null)
    	{
    		diaHeadRequest.cancel(true);
    	}

    	if (pulseRequest != null)
    	{
    		pulseRequest.cancel(true);
    	}

	    if (listRequest != null)
	    {
	        listRequest.cancel(true);

	        // The dialog acquired for the cancelled list request is dismissed here, before a new
	        // one is acquired below.
	        LoadingDialogUtil.dismiss(this);
	    }

    	if (summaryRequest != null)
		{
    		summaryRequest.cancel(true);
		}

        LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
    	sysHeadRequest = sysHeadView.fetchHeadInfo(userTel, searchType, dateStart, dateEnd, timeType, memberNo);
    	diaHeadRequest = diaHeadView.fetchHeadInfo(userTel, searchType, dateStart, dateEnd, timeType, memberNo);
    	pulseRequest = pulseHeadView.fetchHeadInfo(userTel, searchType, dateStart, dateEnd, timeType, memberNo);
    	listRequest = tailView.getBloodInfoList(userTel, searchType, dateStart, dateEnd, timeType, pageNo, memberNo);
    	System.out.println("kaishi--tel: " + userTel + " Bloodtype:" + bloodType + " mSearchType: " + searchType
        		+ "mDateStart: " + dateStart + " mDateEnd: " + dateEnd + " mTimeType：" + timeType +  " mPageNo " + pageNo);
    	// 趋势图数据
    	summaryRequest = tailView.getBloodInfoListFromChart(userTel, searchType, dateStart, dateEnd, timeType, memberNo);
    }

    /**
     * 初始化家庭成员选择弹窗
     */
    private void initSelectPopup()
    {
    	// The member popup is half the screen width.
    	selectPopup = new FamilyMemberPopup(this, (int) (0.5 * screenWidth), new FamilyMemberClickListener(this), "blood");
	}

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Other keys go to the default handling. Only a non-repeated back press finishes the screen,
        // returning result code 1001 with the current member number.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
        {
            Intent intent = new Intent();
            intent.putExtra("mbrNo", memberNo);
            setResult(1001, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化菜单弹窗
     */
    private void initMenuPopup()
    {
    	menuItems.clear();
        menuItems.addAll(Arrays.asList(this.getResources().getStringArray(R.array.blood_home)));
    	// The menu popup is 0.4 of the screen width.
    	menuPopup = new HomeSetPopup(this, (int) (0.4 * screenWidth), new BloodPressureTypeClickListener(this), "blood_home");
	}

    @Override
    public void onDataChanged()
    {
        // Ends the loading state and shows the no-data message.
        LoadingDialogUtil.dismiss(this);
        ToastUtil2.showToast(this, this.getString(R.string.no_Date));
    }

    @Override
    public void onProgress(int progress)
    {
        // A new time type makes the loaded pages stale. Paging restarts at page 1 and the list is
        // cleared before reloadAll.
        timeType = progress;
        pageNo = 1;
        tailView.clearList();
        reloadAll();
    }

    @Override
    public void onLoadingChanged(boolean isFinish)
    {
    }

    @Override
    public void onStateChanged(boolean isFinish)
    {
        // Chooses which branch dismiss uses for the next page.
        showAll = isFinish;
    }

    @Override
    public void onPageChanged(int pageCount)
    {
        // 总页数
        totalPages = pageCount;
        // pageNo advances after each page arrives, so it names the next page dismiss will fetch.
        // With totalPages 3, pages 2 and 3 are fetched; once pageNo reaches 4, the check 3 >= 4
        // fails and paging stops.
        pageNo++;
        LoadingDialogUtil.dismiss(this);
    }

    /**
     * 根据用户手机号加载用户信息
     */
    public void loadUserInfo(String userTel)
    {
    	LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
    	// The member list request shows the loading dialog, and FamilyMemberLoadCallback is given
    	// this activity to handle the reply.
    	HealthDataApi.getHomeMembers(userTel, new FamilyMemberLoadCallback(this));
    }


    @Override
    public void onSelected(String bloodType)
    {
		// 针对血压所有选项切换后,第一次加载数据
		showAll = false;
		// Choosing a type leaves all-records mode. bloodTypePageCount is set to 1, so dismiss
		// fetches no further type pages (1 > 1 is false) until onPageCountChanged reports the real
		// count. Then the chart and the first type page are requested.
		this.bloodType = bloodType;
		bloodTypePageCount = 1;
		bloodTypePageNo = 1;
		loadSummary();
        
    	// loadByBloodType does not cancel headRequest, so the chart request just started by
    	// loadSummary stays pending alongside this page request.
    	loadByBloodType();
    }

    @Override
    public void onResult(int searchType, String dateStart, String dateEnd)
    {
        this.searchType = searchType;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        // A new search type or date range restarts paging at page 1 with an empty list.
        pageNo = 1;
        tailView.clearList();
        reloadAll();
    }

    @Override
    public void dismiss()
    {
    	
        // 血压数据的下拉加载
        if (bloodType.equals("") && !bloodType.equals("0") || showAll)
        {
            // The all-records branch runs when bloodType is empty or showAll is true. pageNo was
            // already advanced by onPageChanged, so this fetches the next page as long as pageNo
            // does not exceed totalPages.
            if (totalPages >= pageNo)
            {
                LoadingDialogUtil.acquire(BloodPressureActivity.this, this.getString(R.string.loading));
                listRequest = tailView.getBloodInfoList(userTel, 
                		searchType, dateStart, dateEnd, timeType, pageNo, memberNo);
            }
        } else
        {
            // 加载类型血压数据
            if (bloodTypePageCount > bloodTypePageNo)
            {
                // The type counter is advanced before the request. With bloodTypePageCount 3 and
                // bloodTypePageNo 1, pages 2 and 3 are fetched, and then 3 > 3 stops paging.
                LoadingDialogUtil.acquire(BloodPressureActivity.this, this.getString(R.string.loading));
                bloodTypePageNo++;
                pageRequest = tailView.getBloodInfoListByType(userTel, bloodType, 
            			searchType, dateStart, dateEnd, timeType, bloodTypePageNo, memberNo);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */ 
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The back icon finishes with the same result code 1001 and member number as the back
            // key in onKeyDown.
            case R.id.ivBack:
                Intent intent = new Intent();  
                intent.putExtra("mbrNo", memberNo);
                setResult(1001, intent);
                finish();
                break;
            case R.id.lySelect:
            	// The member popup receives selectedIndex as its selected position and lists
            	// familyMembers anchored at the title bar.
            	selectPopup.setSelectedPosition(selectedIndex);
            	selectPopup.showMembers(titleLayout, familyMembers);
                break;
            case R.id.ivMenue:
                menuPopup.setBloodSelected(menuIndex);
                // The menu's vertical position is the status bar height plus the title bar height,
                // which places it just below the title.
                int menuY = DateUtil.getStatusBarHeight(this) + DateUtil.getViewHeight(titleLayout);
                menuPopup.showBloodItems(functionLayout, menuItems, menuY);
                break;
            default:
                break;
        }

    }

    /**
     * 绑定点击监听
     */
    public void bindClickListeners()
    {
        backImage.setOnClickListener(this);
        menuImage.setOnClickListener(this);
        selectLayout.setOnClickListener(this);
    }

    @Override
    public void onPageCountChanged(int pageCount)
    {
        // Stores the page count for the selected type, which dismiss compares against
        // bloodTypePageNo.
        this.bloodTypePageCount = pageCount;
    }


    /**
	 * 按血压类型分页加载列表数据
	 */
	public void loadByBloodType() 
	{
		// Cancels the two head requests, the previous type page and the chart request, then
		// requests page bloodTypePageNo of bloodType for the current filters and member.
		if (sysHeadRequest != null)
		{
			sysHeadRequest.cancel(true);
		}
		
		if (diaHeadRequest != null)
		{
			diaHeadRequest.cancel(true);
		}
		
		if (pageRequest != null)
		{
			pageRequest.cancel(true);
			// The dialog acquired for the cancelled page request is dismissed before a new one is
			// acquired.
			LoadingDialogUtil.dismiss(BloodPressureActivity.this);
		}
		
		if (summaryRequest != null)
		{
			summaryRequest.cancel(true);
		}

		LoadingDialogUtil.acquire(BloodPressureActivity.this, this.getString(R.string.loading));
		pageRequest = tailView.getBloodInfoListByType(userTel, bloodType, 
				searchType, dateStart, dateEnd, timeType, bloodTypePageNo, memberNo);
		System.out.println("kaishi--tel: " + userTel + " Bloodtype:" + bloodType + " mSearchType: " + searchType
        		+ "mDateStart: " + dateStart + " mDateEnd: " + dateEnd + " mTimeType：" + timeType +  " mPageNo " + bloodTypePageNo);
	}
	
	///加载折点图数据
	public void loadSummary()
	{
		// Requests chart data for the selected type into headRequest, after cancelling the head
		// requests, the previous chart request and summaryRequest. Unlike the list requests, it
		// sends no member number and no page.
		if (sysHeadRequest != null)
		{
			sysHeadRequest.cancel(true);
		}
		
		if (diaHeadRequest != null)
		{
			diaHeadRequest.cancel(true);
		}
		
		if (headRequest != null)
		{
			headRequest.cancel(true);
			LoadingDialogUtil.dismiss(BloodPressureActivity.this);
		}
		
		if (summaryRequest != null)
		{
			summaryRequest.cancel(true);
		}
		
		LoadingDialogUtil.acquire(BloodPressureActivity.this, this.getString(R.string.loading));
		headRequest = tailView.getBloodChartData(userTel, bloodType, 
				searchType, dateStart, dateEnd, timeType);
		System.out.println("局势图--tel: " + userTel + " Bloodtype:" + bloodType + " mSearchType: " + searchType
        		+ "mDateStart: " + dateStart + " mDateEnd: " + dateEnd + " mTimeType：" + timeType);
	
	}
    //超过5个字符时截断
    public String abbreviate(String value)
    {
    	// For example, "abcdefgh" becomes "abcde...", while a value of exactly five characters is
    	// returned unchanged.
    	if(value.length() > 5)
    		return value.substring(0, 5) + "...";
    	return value;
    }
    
    /*
     * (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy()
    {
        // Pending requests are cancelled when the screen is destroyed, so their callbacks do not
        // update it afterwards.
        if (listRequest != null)
        {
            listRequest.cancel(true);
        }

        if (trendRequest != null)
        {
            trendRequest.cancel(true);
        }

        if (sysHeadRequest != null)
        {
            sysHeadRequest.cancel(true);
        }

        if (diaHeadRequest != null)
        {
            diaHeadRequest.cancel(true);
        }
        
        if (summaryRequest != null)
        {
            summaryRequest.cancel(true);
        }

        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume()
    {
    	super.onResume();
    	// Each return to the screen asks tailView to update its chart with "1" and resets
    	// menuIndex to 0, the index the menu popup receives the next time it opens.
    	tailView.updateChart("1");
    	
    	menuIndex = 0;
    }
}
