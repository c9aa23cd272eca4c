/*
 * Drives the doctor's work screen, which switches between four panes: an order list handled
 * directly here and three custom panes that load their own data. onCreate builds the views and
 * listeners through initData, initWidget and bindListeners. onResume then picks the pane named by
 * currentTab, and each show method hides the other panes before reloading the chosen one. The
 * order list keeps its filter strings and paging fields in the activity, and resetFilters,
 * onRefresh, onLoadMore and dismiss all funnel into loadOrderList. onStop cancels the pending
 * requests, and onDestroy unregisters the broadcast receiver registered at creation.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.AskDoctorAdapter;
import com.renverix.health.doctor.bean.ChatDoctorInfo;
import com.renverix.health.doctor.bean.MessageInfo;
import com.renverix.health.doctor.custom.MyDoUserLinear;
import com.renverix.health.doctor.custom.MyExceptionLinear;
import com.renverix.health.doctor.custom.MyReportLinear;
import com.renverix.health.doctor.util.DatePickerHelper;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.SelectPopup;
import com.renverix.health.doctor.util.XListView;
import com.renverix.health.doctor.util.XListViewListener;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 我的工作页
 */
public class MyDoActivity extends Activity implements View.OnClickListener,XListViewListener, Dismissable{
    /**
     * Request codes matched in onActivityResult; only requestCodeThird leads to any work there.
     */
    private final int requestCodeFirst = 1001, requestCodeSecond = 1002,requestCodeThird = 1003; //用作onActivityResult返回值，标识一些数据
    public final int typeAll = 0,typeOne = 1;

    XListView listView;
    AskDoctorAdapter adapter;
    LinearLayout noDataLayout;
    public RequestHandle orderRequest = null;
    private LinearLayout askLayout;

    private RadioGroup typeRadioGroup;

    public RadioButton askHistoryRadio, extremeRadio, checkUserRadio, reportRadio;
    private LinearLayout payTypeLayout,statusLayout,dateLayout;
    public TextView extremeIcon, askIcon, checkIcon, reportIcon;
    private TextView statusText,typeText;
    TextView dateText;
    SelectPopup selectPopup;

    private PrefsManager userSession;
    Intent intent = null;
    List<String> selectItems = new ArrayList<String>();
    ArrayList<ChatDoctorInfo> chatDoctorList = new ArrayList<ChatDoctorInfo>();
    /**
     * Sent as the requested row count for every page of the order list.
     */
    int pageSize = 40;
    /**
     * pageIndex starts at 1 and pageLimit at 2, so unless pageLimit changes, one more page can be
     * loaded: 2 > 1 allows page 2, then 2 > 2 stops further loads.
     */
    public int pageIndex = 1, pageLimit = 2;
    MessageInfo messageInfo = null;
    private String token="", userId;
    /**
     * Filter values passed to the order list request; resetFilters puts orderStatus back to "1"
     * and every other one back to empty.
     */
    String keyword="", orderStatus = "1",payType="", beginDate="", endDate="", dateRange="", askType="", orderType="", sortType="";

    /**
     * Static, so shared by all instances; initWidget reads them to show or hide the four badge
     * icons.
     */
    public static boolean showAsk = false ;
    public static boolean showExtreme = false ;
    public static boolean showCheck = false ;
    public static boolean showReport = false ;

    public MyDoUserLinear userCheckLayout = null;
    public MyExceptionLinear exceptionLayout = null;
    public MyReportLinear reportLayout = null;

    /**
     * Set to 0 by onRefresh and to 1 by onLoadMore; tab switches and filter resets leave it as it
     * is.
     */
    public int pageState = 0; // 0：刷新，1：加载更多
    public boolean showLoading = false;
    public boolean listMode = false;

    public boolean extremeLoaded = false;
    public boolean checkUserLoaded = false;
    public boolean reportLoaded = false;
    public boolean pendingFlag = false;
    /**
     * Defaults to "1", so the first onResume opens the extreme-value pane; a value outside "1" to
     * "4" leaves every pane as it was.
     */
    public String currentTab = "1";// 1:极值，2:问诊，3:检测，4:体检
    private RefreshViewReceiver refreshReceiver = null;

    // 初始化配置
    public void initData() {

        // token holds the value from LoginInfo2.getDrId and is passed as the token argument of
        // every DoctorApi call here; userId holds the value from getPhoneNum.
        userSession = PrefsManager.getInstance(this);
        token = LoginInfo2.getDrId(this);
        userId = LoginInfo2.getPhoneNum(this);
        // The receiver listens for two refresh actions; refreshReceiver is only non-null after
        // this point, which is what the check in onDestroy relies on.
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.action.refresh.view");
        filter.addAction("com.action.refresh.father.view");
        refreshReceiver = new RefreshViewReceiver(this);
        registerReceiver(refreshReceiver, filter);
        initWidget();
    }

    // 初始化ui控件
    public void initWidget() {
        System.out.println("initWidget");
        typeRadioGroup = (RadioGroup) findViewById(R.id.mynewsradiogroup);
        noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
        askLayout = (LinearLayout) findViewById(R.id.lyAsk);

        askHistoryRadio = (RadioButton) findViewById(R.id.rbAskHistroy);
        extremeRadio = (RadioButton) findViewById(R.id.rbExtreme);
        checkUserRadio = (RadioButton) findViewById(R.id.rbCheckUser);
        reportRadio = (RadioButton) findViewById(R.id.rbReport);

        listView = (XListView) findViewById(android.R.id.list);
        // Pull-to-refresh is on from the start, but load-more stays off; every tab switch to this
        // list and every refresh turn it off again.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        // The adapter is given chatDoctorList, the same list that reloadList clears before asking
        // for page 1.
        adapter = new AskDoctorAdapter(this, chatDoctorList);
        listView.setAdapter(adapter);

        payTypeLayout = (LinearLayout) findViewById(R.id.lyPayType);
        statusLayout = (LinearLayout) findViewById(R.id.lyStatus);
        dateLayout = (LinearLayout) findViewById(R.id.lyDate);
        statusText = (TextView) findViewById(R.id.tvStatus);
        typeText = (TextView) findViewById(R.id.tvType);
        dateText = (TextView) findViewById(R.id.tvDate);

        extremeIcon = (TextView) findViewById(R.id.ivExtreme);
        askIcon = (TextView) findViewById(R.id.ivAsk);
        checkIcon = (TextView) findViewById(R.id.ivCheck);
        reportIcon = (TextView) findViewById(R.id.ivReport);

        // 检测
        userCheckLayout = (MyDoUserLinear) findViewById(R.id.lyUserChek);
        // Each custom pane gets the activity through init before any pane is shown; all three
        // start hidden, and onResume decides which one becomes visible.
        userCheckLayout.init(this);

        //极值
        exceptionLayout = (MyExceptionLinear) findViewById(R.id.lyMyException);
        exceptionLayout.init(this);
        exceptionLayout.setVisibility(View.GONE);

        //体检
        reportLayout = (MyReportLinear) findViewById(R. id.lyReport);
        reportLayout.init(this);
        reportLayout.setVisibility(View.GONE);
        userCheckLayout.setVisibility(View.GONE);

        if (showAsk) {
            askIcon.setVisibility(View.VISIBLE);
        } else {
            askIcon.setVisibility(View.GONE);
        }
        if (showExtreme) {
            extremeIcon.setVisibility(View.VISIBLE);
        } else {
            extremeIcon.setVisibility(View.GONE);
        }

        if (showCheck) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            checkIcon.setVisibility(View.GONE);
        }

        if (showReport) {
            reportIcon.setVisibility(View.VISIBLE);
        } else {
            reportIcon.setVisibility(View.GONE);
        }
        // 事件
        bindListeners();
    }

    // 绑定事件
    public void bindListeners() {
        payTypeLayout.setOnClickListener(this);
        statusLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);

        // All four tab buttons share one checked-change listener, while each button also gets its
        // own click listener that carries the activity.
        askHistoryRadio.setOnCheckedChangeListener(checkedListener);
        extremeRadio.setOnCheckedChangeListener(checkedListener);
        checkUserRadio.setOnCheckedChangeListener(checkedListener);
        reportRadio.setOnCheckedChangeListener(checkedListener);

        askHistoryRadio.setOnClickListener(new AskHistoryTabListener(this));
        extremeRadio.setOnClickListener(new ExtremeTabListener(this));
        checkUserRadio.setOnClickListener(new CheckUserTabListener(this));
        reportRadio.setOnClickListener(new ReportTabListener(this));

        listView.setOnItemClickListener(new DoctorItemClickListener(this));
    }

    // 加载问诊单详情
    public void loadOrderDetail(final ChatDoctorInfo orderInfo, final int index) {
        // The loading dialog is raised before the request and this method does not close it;
        // FreeCheckCallback is given the order and its position in the list.
        LoadingDialogUtil.acquire(MyDoActivity.this, getString(R.string.loading));
        DoctorApi.hasAnswered(orderInfo.askId, token, new FreeCheckCallback(this, orderInfo, index));
    }

    // 重新加载列表
    public void reloadList() {
        // Empties the rows and resets to page 1 before requesting, so the list starts empty for
        // the first page.
        chatDoctorList.clear();
        pageIndex = 1;
        loadOrderList(keyword, beginDate, endDate, token, dateRange, askType, orderStatus, orderType, sortType, pageIndex,pageSize);
    }

    public void resetFilters() {
        keyword = "";
        orderStatus = "1";
        payType = "";
        beginDate = "";
        endDate = "";
        dateRange = "";
        askType = "";
        orderType = "";
        sortType = "";

        // The labels go back to their default texts to match the cleared values, then the list
        // reloads from page 1.
        statusText.setText("全部状态");
        typeText.setText("全部类型");
        dateText.setText("最近一个月");
        reloadList();
    }
    @Override
    public void dismiss() {
        // Same guard as onLoadMore but without touching pageState: with pageIndex 1 and pageLimit
        // 2 it requests page 2, and once pageIndex reaches pageLimit it does nothing.
        if (pageLimit > pageIndex) {
            ++ pageIndex;
            loadOrderList(keyword, beginDate, endDate, token, dateRange, askType, orderStatus, orderType, sortType, pageIndex, pageSize);

        }
    }
    // 获取列表数据
    public void loadOrderList(String keyword, String beginDate, String endDate, String token, String dateRange, String askType, String orderStatus, String orderType, String sortType, int pageIndex, int requestAmount) {

        // The dialog only shows when showLoading is set, which showAskTab does; this method never
        // closes it.
        if (showLoading) {
            LoadingDialogUtil.acquire(MyDoActivity.this, getString(R.string.loading));
        }

        // The handle is kept so onStop can cancel it; ChatListCallback gets the page number that
        // was requested, and the fixed "1" argument goes with every call.
        orderRequest = DoctorApi.getAskList(keyword, beginDate, endDate, token, dateRange, askType, orderStatus, orderType, sortType, "1", String.valueOf(pageIndex), String.valueOf(requestAmount), new ChatListCallback(this, pageIndex));
    }

    private void showSelectPopup(LinearLayout lineLayout, TextView textTitle) {
        // The popup width follows the row it belongs to; selectPopup must be created here before
        // onClick calls updateAskList on it.
        int width = lineLayout.getWidth();

        selectPopup = new SelectPopup(MyDoActivity.this, width, new StatusFilterItemClickListener(this, lineLayout, textTitle), "select");

    }

    final void showDatePicker() {
        // The picker is given dateText and today's date, and DateSelectCallback receives the
        // activity for the chosen date.
        DatePickerHelper helper = new DatePickerHelper(this, dateText, new Date());
        helper.setListener(new DateSelectCallback(this));
    }

    /**
     * Returns true for back, so back is consumed here; other keys keep default handling. Only the
     * first back press, not auto-repeats, opens the exit dialog; back never finishes the activity
     * directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("返回键3");
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Created when the activity object is constructed, so it already exists when bindListeners
     * registers it on the four buttons.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new DoTabCheckListener(this);

    /**
     * Since all four buttons share checkedListener, each setChecked(false) on a checked button
     * fires it; buttons that are already unchecked fire nothing.
     */
    final void clearTabChecks() {
        askHistoryRadio.setChecked(false);
        extremeRadio.setChecked(false);
        checkUserRadio.setChecked(false);
        reportRadio.setChecked(false);
    }

    public void showAskTab() {
        // Load-more is turned off before the reload; showLoading and listMode are set before
        // resetFilters, so the request made through reloadList already sees showLoading as true.
        listView.setPullLoadEnable(false);
        askLayout.setVisibility(View.VISIBLE);
        reportLayout.setVisibility(View.GONE);
        userCheckLayout.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.GONE);
        showLoading = true;
        listMode = true;
        resetFilters();
    }

    public void showExtremeTab() {
        // Every pane switch follows the same order: disable that pane's load-more, set its loading
        // flag and loaded marker, show only that pane, then ask it to reload.
        exceptionLayout.listView.setPullLoadEnable(false);
        exceptionLayout.loading = true;
        extremeLoaded = true;
        System.out.println("rbExtreme");
        askLayout.setVisibility(View.GONE);
        userCheckLayout.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.VISIBLE);
        reportLayout.setVisibility(View.GONE);
        exceptionLayout.resetFilter();
    }

    public void showCheckUserTab() {
        System.out.println("rbCheckUser");
        userCheckLayout.listView.setPullLoadEnable(false);
        userCheckLayout.loading = true;
        checkUserLoaded = true;
        userCheckLayout.setVisibility(View.VISIBLE);
        reportLayout.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.GONE);
        askLayout.setVisibility(View.GONE);
        // Unlike the extreme-value and report panes, this pane reloads through reload() rather
        // than resetFilter().
        userCheckLayout.reload();
    }

    public void showReportTab() {
        reportLayout.listView.setPullLoadEnable(false);
        reportLayout.loading = true;
        reportLoaded = true;
        reportLayout.setVisibility(View.VISIBLE);
        userCheckLayout.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.GONE);
        askLayout.setVisibility(View.GONE);
        reportLayout.resetFilter();
    }

    /**
     * 退出的对话框
     */
    @SuppressWarnings("deprecation")
    public void showExitDialog() {
        Dialog dialog = new Dialog(MyDoActivity.this, R.style.dialog_common);
        // Not cancelable, so the dialog closes only through its two buttons, and each of their
        // listeners is given the dialog.
        dialog.setCancelable(false);
        View dialogView = View.inflate(MyDoActivity.this, R.layout.dialog_delete, null);

        TextView title = (TextView) dialogView .findViewById(R.id.tvDialogTitle);
        title.setText("提示");
        TextView content = (TextView) dialogView.findViewById(R.id.tvTextInfo);
        content.setText("您确定要退出吗");

        View btnYes = dialogView.findViewById(R.id.btnOrderYes);
        btnYes.setOnClickListener(new ExitDoListener(this, dialog));

        View btnNo = dialogView.findViewById(R.id.btnOrderNo);
        btnNo.setOnClickListener(new DismissDoListener(this, dialog));
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /*
     * 给son发送刷新广播
     */
    public void broadcastRefreshSon() {
        System.out.println("------------son发送广播--------------");
        Intent intent = new Intent();
        intent.setAction("com.action.refresh.son");
        sendBroadcast(intent);
    }
    public void updateIconsAndNotify() {
        if (askIcon.getVisibility() == View.VISIBLE) {
            System.out.println("ivAsk显示出来了------------------------");
        } else {
            System.out.println("ivAsk没有显示出来了------------------------");
        }

        // The son refresh is broadcast only when all four badge icons are GONE; if any one is
        // visible, nothing is sent.
        if (checkIcon.getVisibility() == View.GONE && extremeIcon.getVisibility() == View.GONE && askIcon.getVisibility() == View.GONE && reportIcon.getVisibility() == View.GONE) {
            broadcastRefreshSon();
        }
    }

    @Override
    public void onLoadMore() {
        // Loads the next page only while pageIndex is below pageLimit, marking pageState as 1
        // first.
        if (pageLimit > pageIndex) {
            ++pageIndex;
            pageState = 1;
            loadOrderList(keyword, beginDate, endDate, token, dateRange, askType, orderStatus, orderType, sortType, pageIndex, pageSize);
        }
    }

    @Override
    public void onRefresh() {
        System.out.println("onRefresh");
        // A pull-down refresh clears every filter and reloads page 1, so any filter chosen earlier
        // is dropped.
        pageState = 0;
        listView.setPullLoadEnable(false);
        resetFilters();
    }

    @SuppressWarnings("deprecation")
    protected void showOrderSuccessDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog_common);
        // Neither back nor an outside touch closes it; the listener on the OK row is given the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_order_success, null);

        LinearLayout sure = (LinearLayout) dialogView.findViewById(R.id.lyBack);
        TextView text = (TextView) dialogView.findViewById(R.id.tvSure);
        text.setText("确定");
        sure.setOnClickListener(new DoRefreshDismissListener(this, dialog));

        dialog.setContentView(dialogView);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == requestCodeFirst) {

        } else if(requestCode == requestCodeSecond)
        {

        } else if(requestCode == requestCodeThird) //全部离开
        {
            // For the third request code, the extreme-value pane's select box is unchecked
            // whatever resultCode came back.
            System.out.println("GO_LEAVE_ALL");
            exceptionLayout.selectBox.setChecked(false);

        }
    }


    @Override
    public void onClick(View v) {
        // Each filter row refills the shared selectItems from its string array, builds a popup for
        // that row and its label, then hands the items over; the list is cleared first so items
        // from an earlier row never remain.
        switch (v.getId()) {

            case R.id.lyStatus:
                selectItems.clear();
                selectItems.addAll(Arrays.asList(getResources().getStringArray(R.array.arrays_status)));

                showSelectPopup(statusLayout, statusText);
                selectPopup.updateAskList(statusLayout, selectItems);
                break;
            case R.id.lyDate:
                selectItems.clear();
                selectItems.addAll(Arrays.asList(getResources().getStringArray(R.array.arrays_date)));

                showSelectPopup(dateLayout, dateText);
                selectPopup.updateAskList(dateLayout, selectItems);
                break;
            // The pay-type row is paired with typeText, so a choice there is shown in the type
            // label.
            case R.id.lyPayType:
                selectItems.clear();
                selectItems.addAll(Arrays.asList(getResources().getStringArray(R.array.arrays_pay_type)));

                showSelectPopup(payTypeLayout, typeText);
                selectPopup.updateAskList(payTypeLayout, selectItems);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_do_page);
        System.out.println("onCreate");

        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();

        System.out.println("onResume");
        // Runs on every resume, not only the first, so coming back to the screen reloads whichever
        // pane currentTab names.
        if (currentTab.equals("1"))
        {
            showExtremeTab();
        }
        else if(currentTab.equals("2"))
        {
            showAskTab();
        }
        else if(currentTab.equals("3"))
        {
            showCheckUserTab();
        }
        else if(currentTab.equals("4"))
        {
            showReportTab();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null checks cover a stop before initWidget assigned the panes; each pane's pending
        // request and the order request are cancelled when the screen stops.
        if (userCheckLayout != null) {
            userCheckLayout.cancelRequest();
        }

        if (exceptionLayout != null) {
            exceptionLayout.cancelRequest();
        }

        if (reportLayout != null) {
            reportLayout.cancelRequest();
        }

        if (orderRequest != null) {
            orderRequest.cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded because the receiver is only created and registered in initData.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }

    }

}
