/*
 * Shows a user's blood sugar data: three head views, a paged record list and a trend chart,
 * filtered by search type and date range. At start it sends a look-state change request, then
 * loads every section through loadAllData with trendFlag "0". Filter callbacks reset paging and
 * reload through loadAllData, and choosing a sugar type switches to loadSummary plus loadTrend.
 * Request handles are kept so a newer load can cancel an older one. dismiss pages either through
 * all records or through the selected type, using separate counters for each.
 */
package com.renverix.health.doctor.assitant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assistant.chart.BooleanCallback;
import com.renverix.health.doctor.assistant.chart.StringCallback;
import com.renverix.health.doctor.assitant.custom.BloodPressureHeadView2;
import com.renverix.health.doctor.assitant.custom.BloodPressureTypeListener;
import com.renverix.health.doctor.assitant.custom.BloodSugarRoof;
import com.renverix.health.doctor.assitant.custom.BloodSugarTailView;
import com.renverix.health.doctor.assitant.custom.BraceletEventListener;
import com.renverix.health.doctor.assitant.custom.HomeSetPopup;
import com.renverix.health.doctor.assitant.custom.TailDataListener;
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
 * 血糖
 */
public class BloodSugarActivity extends Activity
        implements
            View.OnClickListener,
            StringCallback,
            BooleanCallback,
            TailViewListener,
            BloodPressureTypeListener,
            TailDataListener,
            BraceletEventListener,
            Dismissable
{
    private PrefsManager userManager;

    /**
     * Handles of requests that may still be pending, kept so that a later load or onDestroy can
     * cancel them.
     */
    private RequestHandle headerRequest;
    private RequestHandle listRequest;
    private RequestHandle firstHeadRequest;
    private RequestHandle secondHeadRequest;
    private RequestHandle thirdHeadRequest;
    private RequestHandle trendRequest;
    private RequestHandle summaryRequest;
    private RequestHandle bloodTypeRequest;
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
    // 选中的血糖类型
    private String bloodType = "";
    /**
     * Set through onResult(String). onProgress, onResult and onTypeSelected forward only "0"
     * unchanged and turn any other value into "1", so "2" is sent as "1".
     */
    private String trendFlag = "0";
    /**
     * When true, dismiss pages through all records instead of the selected type. onTypeSelected
     * sets it false, and onStateChanged overwrites it.
     */
    private boolean showAll = true;
    // 查询页数
    private int pageNo = 1;
    // 类型分页查询页数
    private int bloodTypePageNo = 1;
    // 全部记录分页总页数
    private int totalPages = 2;
    // 类型分页总页数
    private int bloodTypeTotalPages = 2;
    // 屏幕宽度
    private int screenWidth = 0;
    private ImageView backButton;
    private ImageView menuButton;
    // 菜单选项
    int menuIndex = 0;
    /**
     * Filled from the sugar_home string array and passed to the menu popup each time it opens.
     */
    List<String> menuItems = new ArrayList<String>();
    HomeSetPopup menuPopup;
    private RelativeLayout titleLayout;
    private LinearLayout functionLayout;
    /**
     * All list and chart requests go through this view.
     */
    BloodSugarTailView tailView;
    // 头部布局
    private BloodPressureHeadView2 firstHeadView;
    /**
     * These head views are built in code and handed to tailView in initViews, and loadAllData asks
     * each one for its data.
     */
    private BloodPressureHeadView2 secondHeadView;
    private BloodPressureHeadView2 thirdHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bloodsugar);
        // The width must be known before initMenuPopup, which sizes the popup from it: 0.46 of a
        // 1080-pixel screen is 496.8, cast down to 496 pixels.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        initMenuPopup();
        userTel = LoginInfo2.getAssistantPhoneNum(BloodSugarActivity.this);
        userManager = PrefsManager.getInstance(this);
        initViews();
        // The header request and loadAllData each acquire the loading dialog. loadAllData receives
        // the field's starting value "0".
        loadHeaderData();

        loadAllData(trendFlag);
    }

    /**
     * 初始化视图控件
     */
    private void initViews()
    {
        titleLayout = (RelativeLayout) findViewById(R.id.relayoutTitle);
        backButton = (ImageView) findViewById(R.id.ivBack);
        menuButton = (ImageView) findViewById(R.id.ivMenue);
        functionLayout = (LinearLayout) findViewById(R.id.llFunction);

        BloodSugarRoof roof = (BloodSugarRoof) findViewById(R.id.layoutBloodSugarRoof);
        roof.init(this, this);
        // 平均值头部布局
        firstHeadView = new BloodPressureHeadView2(this);
        firstHeadView.setupView(this, this);
        secondHeadView = new BloodPressureHeadView2(this);
        secondHeadView.setupView(this, this);
        thirdHeadView = new BloodPressureHeadView2(this);
        // The third head view is prepared with initView and only the activity, unlike the two
        // above.
        thirdHeadView.initView(this);
        
        tailView = (BloodSugarTailView) findViewById(R.id.layoutBloodSugarTail);
        tailView.setupView(this, this, this, this, firstHeadView, secondHeadView, thirdHeadView, this);

        bindClickListeners();
    }

    /**
     * 请求头部、列表和趋势图数据
     */
    private void loadAllData(String trendFlag)
    {
        // Restarts head, list and chart loads for the current filters. The trendFlag parameter
        // shadows the field and reaches only the chart request. The head views get search type and
        // dates but no timeType, and the list fetches page pageNo, which callers reset to 1 first.
        if (firstHeadRequest != null)
        {
            firstHeadRequest.cancel(true);
        }

        if (secondHeadRequest != null)
        {
            secondHeadRequest.cancel(true);
        }

        if (thirdHeadRequest != null)
        {
            thirdHeadRequest.cancel(true);
        }

        if (listRequest != null)
        {
            listRequest.cancel(true);

            // The dialog acquired for the cancelled list request is dismissed before a new one is
            // acquired below.
            LoadingDialogUtil.dismiss(this);
        }

        if (summaryRequest != null)
        {
            summaryRequest.cancel(true);
        }

        LoadingDialogUtil.acquire(this, this.getString(R.string.loading));

        firstHeadRequest = firstHeadView.loadData(userTel, searchType, dateStart, dateEnd);
        secondHeadRequest = secondHeadView.loadData(userTel, searchType, dateStart, dateEnd);
        thirdHeadRequest = thirdHeadView.loadData(userTel, searchType, dateStart, dateEnd);
        listRequest = tailView.getBloodSugarInfoList(userTel, searchType, dateStart, dateEnd,
                pageNo);
        System.out.println("血糖数据分页列表--tel: " + userTel + " Bloodtype:" + bloodType
                + " mSearchType: " + searchType + "mDateStart: " + dateStart + " mDateEnd: "
                + dateEnd + " mTimeType：" + timeType + " mPageNo " + pageNo);
        // 血糖折点图
        summaryRequest = tailView.getBloodSugarInfoListFromChart(userTel, searchType, dateStart,
                dateEnd, trendFlag);
        System.out.println("血糖趋势图数据--tel: " + userTel + " mSearchType:" + searchType
                + "mDateStart: " + dateStart + " mDateEnd: " + dateEnd
                + " isfull " + trendFlag);
    }

    /**
     * 头部数据
     */
    private void loadHeaderData()
    {
        LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
        // The look-state change goes through HealthDataApi with a BloodSugarRequestCallback bound
        // to this activity. Its handle is kept so onDestroy can cancel it.
        headerRequest = HealthDataApi.changeBloodSugarLookState(userTel, new BloodSugarRequestCallback(this));
    }

    /**
     * 初始化菜单弹窗
     */
    private void initMenuPopup()
    {
        menuItems.clear();
        menuItems.addAll(Arrays.asList(this.getResources().getStringArray(R.array.sugar_home)));
        menuPopup = new HomeSetPopup(this, (int) (0.46 * screenWidth),
                new BloodSugarMenuClickListener(this), "sugar_home");
    }

    @Override
    public void onDataChanged()
    {
        // Ends the loading state and shows the blood sugar error message.
        LoadingDialogUtil.dismiss(this);
        ToastUtil2.showToast(this, this.getString(R.string.dialog_blood_sugar_error));
    }

    @Override
    public void onProgress(int progress)
    {
        // A new time type restarts paging at page 1 with an empty list, then reloads with
        // trendFlag reduced to "0" or "1".
        timeType = progress;
        pageNo = 1;
        tailView.clearList();
        if (trendFlag.equals("0"))
        {
            loadAllData("0");
        } else
        {
            loadAllData("1");
        }
    }

    @Override
    public void onResult(int searchType, String timeStart, String timeEnd)
    {
        // A new search type or date range restarts paging the same way as onProgress.
        this.searchType = searchType;
        dateStart = timeStart;
        dateEnd = timeEnd;
        pageNo = 1;
        tailView.clearList();
        if (trendFlag.equals("0"))
        {
            loadAllData("0");
        } else
        {
            loadAllData("1");
        }
    }

    @Override
    public void onResult(String text)
    {
        // Only stores the flag, which takes effect at the next reload, type selection or trend
        // load.
        trendFlag = text;
    }

    @Override
    public void onStateChanged(boolean isFinish)
    {
        // Chooses which branch dismiss uses for the next page.
        showAll = isFinish;
    }

    @Override
    public void onStateChanged2(boolean isFinish)
    {
    }

    @Override
    public void onPageChanged(int pageCount)
    {
        // 总页数
        totalPages = pageCount;
        // pageNo names the next page to fetch. With totalPages 2, dismiss fetches page 2, pageNo
        // becomes 3, and 2 >= 3 stops paging.
        pageNo++;
        LoadingDialogUtil.dismiss(this);
    }

    @Override
    public void onTypeSelected(String bloodType)
    {
        // 针对血糖类型选项切换后,第一次加载数据
        showAll = false;
        // Choosing a type leaves all-records mode. bloodTypeTotalPages is set to 1, so dismiss
        // fetches no type pages until onPageCountChanged reports the count. The list is cleared
        // before loadSummary requests the first type page.
        this.bloodType = bloodType;
        bloodTypeTotalPages = 1;
        bloodTypePageNo = 1;
        tailView.clearList();
        loadSummary();
        if (trendFlag.equals("0"))
        {
            loadTrend("0");
        } else
        {
            loadTrend("1");
        }
    }

    @Override
    public void onPageCountChanged(int pageCount)
    {
        // 总页数
        bloodTypeTotalPages = pageCount;
    }

    /**
     * 绑定点击监听
     */
    public void bindClickListeners()
    {
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMenue:
                // The menu's vertical position is the status bar height plus the title bar height,
                // placing it just below the title.
                menuPopup.setSugarSelected(menuIndex);
                int menuY = DateUtil.getStatusBarHeight(this)
                        + DateUtil.getViewHeight(titleLayout);
                menuPopup.showSugarItems(functionLayout, menuItems, menuY);
                break;
            case R.id.ivRight:
                tailView.clearAdapter();
                break;
            default:
                break;
        }
    }

    /**
     * 按血糖类型加载折点图数据
     */
    public void loadTrend(String type)
    {
        // Cancels the head requests, the previous trend request and summaryRequest, then requests
        // raw chart data for bloodType with the given flag. bloodTypeRequest is not cancelled, so
        // the type page started by loadSummary stays pending.
        if (firstHeadRequest != null)
        {
            firstHeadRequest.cancel(true);
        }

        if (secondHeadRequest != null)
        {
            secondHeadRequest.cancel(true);
        }

        if (trendRequest != null)
        {
            trendRequest.cancel(true);

            LoadingDialogUtil.dismiss(this);
        }

        if (summaryRequest != null)
        {
            summaryRequest.cancel(true);
        }
        LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
        trendRequest = tailView.getBloodSugarChartDataRaw(userTel, bloodType,
                searchType, dateStart, dateEnd, type);
    }
    public void loadSummary()
    {
        // Requests page bloodTypePageNo of the selected type into bloodTypeRequest, the same
        // handle dismiss uses for later type pages. Before that it cancels the head requests, the
        // previous type request and summaryRequest.
        if (firstHeadRequest != null)
        {
            firstHeadRequest.cancel(true);
        }
        if (secondHeadRequest != null)
        {
            secondHeadRequest.cancel(true);
        }
        if (bloodTypeRequest != null)
        {
            bloodTypeRequest.cancel(true);
            LoadingDialogUtil.dismiss(BloodSugarActivity.this);
        }
        if (summaryRequest != null)
        {
            summaryRequest.cancel(true);
        }
        LoadingDialogUtil.acquire(BloodSugarActivity.this, this.getString(R.string.loading));
        bloodTypeRequest = tailView.getBloodSugarChartData(userTel, bloodType, searchType,
                dateStart, dateEnd, bloodTypePageNo);
        System.out.println("血压宝列表头部数据--tel: " + userTel + " Bloodtype:" + bloodType + " mSearchType: "
                + searchType + "mDateStart: " + dateStart + " mDateEnd: " + dateEnd + " mPageNo "
                + bloodTypePageNo);
    }
    /**
     * 下拉加载更多
     */
    @Override
    public void dismiss()
    {
        // 血糖数据的下拉加载
        if (bloodType.equals("") && !bloodType.equals("0") || showAll)
        {
            // The all-records branch runs when bloodType is empty or showAll is true. It fetches
            // page pageNo while that does not exceed totalPages.
            if (totalPages >= pageNo)
            {
                LoadingDialogUtil.acquire(BloodSugarActivity.this, this.getString(R.string.loading));
                listRequest = tailView.getBloodSugarInfoList(userTel, searchType, dateStart, dateEnd, pageNo);
            }
        } else
        {
            // 加载类型血糖数据
            if (bloodTypeTotalPages > bloodTypePageNo)
            {
                LoadingDialogUtil.acquire(BloodSugarActivity.this, this.getString(R.string.loading));
                // The type counter is advanced before the request. With three pages and counter 1,
                // pages 2 and 3 are fetched, and then 3 > 3 stops paging.
                bloodTypePageNo++;
                bloodTypeRequest = tailView.getBloodSugarChartData(userTel, bloodType, searchType, dateStart,
                        dateEnd, bloodTypePageNo);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Pending requests are cancelled when the screen is destroyed, so their callbacks do not
        // touch it afterwards.
        if (listRequest != null)
        {
            listRequest.cancel(true);
        }

        if (headerRequest != null)
        {
            headerRequest.cancel(true);
        }

        if (firstHeadRequest != null)
        {
            firstHeadRequest.cancel(true);
        }

        if (secondHeadRequest != null)
        {
            secondHeadRequest.cancel(true);
        }

        if (summaryRequest != null)
        {
            summaryRequest.cancel(true);
        }

        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each return to the screen resets the tail view's chart number to 0.
        tailView.setChartNumber(0);
    }
}
