/*
 * Shows a doctor's fans for one month, with four count panels that also act as list filters, month
 * navigation, paged loading, multi-select and group messaging. initData reads login values and
 * sets the current month and the default filter, then initViews binds widgets and bindListeners
 * wires the clicks. onResume calls refreshData, which resets selection and paging and requests
 * both the month's counts and page 1 of the list. Each filter or month change repeats the same
 * order: uncheck the checkbox, clear the adapter check states, set pageIndex to 1, empty fansList,
 * then request page 1 using the shared userId, keyword, fansType and dateString. Scroll-to-bottom
 * events arrive through dismiss to fetch later pages, and onStop cancels both request handles.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.FansAdapter;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.business.ActivityTitle;
import com.renverix.health.doctor.util.DatePickerHelper;
import com.renverix.health.doctor.util.DateUtil;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的粉丝
 *
 */
public class MyFansActivity extends Activity implements View.OnClickListener, Dismissable {
    private ActivityTitle titleBar;
    private LinearLayout lyUserNow;// 现有人数
    private LinearLayout lyText;// 图文用户父类
    private LinearLayout lyMonthGone;// 本月流失
    private LinearLayout lyMonthNew;// 本月新增
    TextView tvTextUsers;// 图文人数
    TextView tvNowUsers;// 现有用户人数
    TextView tvNewUsers;// 本月新增人数
    TextView tvGoneUsers;// 本月流失人数
    private LazyListView listView;// 我的粉丝Listview
    private PrefsManager sessionManager;
    private String doctorId;
    public Date selectedDate;
    public Date today = null;
    private TextView dateSelectText;
    ImageView nextDateButton;
    private ImageView prevDateButton;
    LinearLayout noBloodDateLayout;
    /**
     * Rows asked for per request; loadFans sends it as a string alongside the page number.
     */
    int pageSize = 40;
    int pageIndex = 1;
    /**
     * dismiss only requests another page while pageIndex is below this; with the starting value 2,
     * one scroll from page 1 asks for page 2 and later scrolls do nothing while it stays 2.
     */
    int totalPages = 2;
    /**
     * Handed to FansAdapter in initViews; its positions are the indexes read from
     * fansAdapter.checkedStates when building a message recipient list.
     */
    List<MyFansItem> fansList = new ArrayList<MyFansItem>();
    /**
     * Rebuilt on every tap of the send-message text from the checked rows of fansList.
     */
    private List<MyFansItem> selectedFansList = new ArrayList<MyFansItem>();
    /**
     * Set to "0" before scanning the rows and to "1" once any checked row is found; the value
     * decides which screen opens.
     */
    private String selectionState = "";

    FansAdapter fansAdapter;
    CheckBox selectCheckBox;
    private TextView sendMessageText;
    /**
     * Holds the intent for the search screen opened when no fan is checked.
     */
    private Intent pendingIntent = null;

    String userId = "";
    String keyword = "";
    /**
     * Always one of the four type codes below; sent as the type parameter of every list request.
     */
    String fansType = "";
    /**
     * Year-month string from DateUtil.formatYearMonth(selectedDate); both the count request and
     * the list request use it, so it must be updated whenever selectedDate changes.
     */
    String dateString = "";
    /**
     * Filter codes sent to the server, one per count panel: text users, current users, new this
     * month, lost this month.
     */
    private final String typeText = "1";
    private final String typeNow = "2";
    private final String typeNew = "3";
    private final String typeGone = "4";
    /**
     * Kept only so onStop can cancel requests still running; each new call overwrites the previous
     * handle.
     */
    private RequestHandle fansRequest = null;
    private RequestHandle summaryRequest = null;

    /**
     * The helper gets the date label and current month; the chosen date comes back through
     * FansDateSelectCallback rather than a return value.
     */
    private void showDatePicker() {
        new DatePickerHelper(MyFansActivity.this, dateSelectText, selectedDate, false)
                .setListener(new FansDateSelectCallback(MyFansActivity.this));
    }

    /**
     * Fields must be set before initViews, since initViews formats selectedDate into the date
     * label.
     */
    public void initData() {
        // The screen starts on the current-users filter.
        fansType = typeNow;
        sessionManager = PrefsManager.getInstance(this);
        // userId is the id sent with every count and list request.
        userId = LoginInfo2.getDrId(this);
        doctorId = LoginInfo2.getPhoneNum(this);
        selectedDate = new Date();
        // today stays fixed so the next-month button can be hidden once navigation reaches the
        // current month.
        today = new Date();
        dateString = DateUtil.formatYearMonth(selectedDate);

        initViews();
    }

    public void loadSummary(String userId, String dateString) {
        // Shows a loading dialog before asking for the month's counts; the result is handled in
        // FansCountCallback.
        LoadingDialogUtil.acquire(this, getString(R.string.loading));
        summaryRequest = DoctorApi.getStatistics(userId, dateString, new FansCountCallback(MyFansActivity.this));
    }

    public void loadFans(String userId, String name, String type, String date, int page, int pageSize) {
        LoadingDialogUtil.acquire(this, getString(R.string.loading));
        // The API takes page and size as strings, so both ints are converted here; the result is
        // handled in FansListCallback.
        String pageString = String.valueOf(page);
        String sizeString = String.valueOf(pageSize);
        fansRequest = DoctorApi.getFansList(userId, name, type, date, pageString, sizeString,
                new FansListCallback(MyFansActivity.this));
    }

    public void initViews() {
        lyText = (LinearLayout) findViewById(R.id.lyText);
        lyMonthGone = (LinearLayout) findViewById(R.id.lyMonthGone);
        lyMonthNew = (LinearLayout) findViewById(R.id.lyMonthNew);
        lyUserNow = (LinearLayout) findViewById(R.id.lyUserNow);
        tvTextUsers = (TextView) findViewById(R.id.tvTextUsers);
        tvNowUsers = (TextView) findViewById(R.id.tvNowUsers);
        tvNewUsers = (TextView) findViewById(R.id.tvNewUsers);
        tvGoneUsers = (TextView) findViewById(R.id.tvGoneUsers);

        // The list uses the framework id android.R.id.list, not an app id.
        listView = (LazyListView) findViewById(android.R.id.list);

        nextDateButton = (ImageView) findViewById(R.id.btnOptionRight);
        prevDateButton = (ImageView) findViewById(R.id.btnOptionLeft);
        dateSelectText = (TextView) findViewById(R.id.tvDateSelect);
        titleBar = (ActivityTitle) findViewById(R.id.layoutTitle);
        // The back button is hidden; leaving goes through the back key and the exit dialog
        // instead.
        titleBar.getBackBtn().setVisibility(View.GONE);
        noBloodDateLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
        selectCheckBox = (CheckBox) findViewById(R.id.cbSelect);
        sendMessageText = (TextView) findViewById(R.id.tvLeftMs);

        dateSelectText.setText(DateUtil.formatYearMonthChinese(selectedDate));

        fansAdapter = new FansAdapter(MyFansActivity.this, fansList);
        listView.setAdapter(fansAdapter);
        bindListeners();
    }

    public void bindListeners() {
        lyText.setOnClickListener(this);
        // The activity itself is the scroll-bottom listener; the event reaches it through dismiss
        // from Dismissable.
        listView.setOnScrollBottomListener(this);
        lyMonthGone.setOnClickListener(this);
        lyMonthNew.setOnClickListener(this);
        lyUserNow.setOnClickListener(this);
        nextDateButton.setOnClickListener(this);
        prevDateButton.setOnClickListener(this);
        dateSelectText.setOnClickListener(this);
        sendMessageText.setOnClickListener(this);
        titleBar.getRightImageBtn().setOnClickListener(this);

        // Select-all changes go to FansCheckedChangeListener, which is given this activity.
        selectCheckBox.setOnCheckedChangeListener(new FansCheckedChangeListener(MyFansActivity.this));
    }

    public void refreshData() {
        selectCheckBox.setChecked(false);
        // Check states are cleared along with fansList so no row keeps a check from the previous
        // data.
        fansAdapter.checkedStates.clear();
        pageIndex = 1;
        fansList.clear();
        fansAdapter.notifyDataSetChanged();
        // Counts and list are both requested because a resume may follow changes made on another
        // screen.
        loadSummary(userId, dateString);
        loadFans(userId, keyword, fansType, dateString, pageIndex, pageSize);
    }

    public void showExitDialog() {
        // The dialog can't be cancelled by back or outside taps; it closes only through its two
        // buttons.
        final Dialog dialog = new Dialog(MyFansActivity.this, R.style.dialog_common);
        dialog.setCancelable(false);
        View contentView = View.inflate(this, R.layout.dialog_delete, null);
        TextView titleText = (TextView) contentView.findViewById(R.id.tvDialogTitle);
        titleText.setText("提示");
        TextView infoText = (TextView) contentView.findViewById(R.id.tvTextInfo);
        infoText.setText("您确定要退出吗");
        // Confirm goes to FansExitDialogListener and cancel to DialogDismissListener, both given
        // the dialog.
        contentView.findViewById(R.id.btnOrderYes).setOnClickListener(
                new FansExitDialogListener(MyFansActivity.this, dialog));
        contentView.findViewById(R.id.btnOrderNo).setOnClickListener(new DialogDismissListener(MyFansActivity.this, dialog));
        dialog.setContentView(contentView);
        dialog.show();
    }

    // 列表滚动到底部时加载下一页
    @Override
    public void dismiss() {
        System.out.println("onScrollBottom");

        // For example, with pageIndex 1 and totalPages 2 the index becomes 2 and page 2 is
        // requested; the next call sees 2 > 2 as false and requests nothing.
        if (totalPages > pageIndex) {
            pageIndex++;
            loadFans(userId, keyword, fansType, dateString, pageIndex, pageSize);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Filter panels reload only the list, not the counts, because the counts depend on the
            // month alone; the chosen panel gets the highlight background and the other three turn
            // transparent.
            case R.id.lyText:
                selectCheckBox.setChecked(false);
                fansAdapter.checkedStates.clear();
                fansType = typeText;
                pageIndex = 1;
                fansList.clear();
                loadFans(this.userId, this.keyword, this.fansType, this.dateString, this.pageIndex, this.pageSize);
                lyText.setBackgroundResource(R.drawable.myusers_sort_bak);
                lyMonthGone.setBackgroundResource(R.drawable.transparent);
                lyMonthNew.setBackgroundResource(R.drawable.transparent);
                lyUserNow.setBackgroundResource(R.drawable.transparent);
                break;
            // Stepping back always leaves a later month to return to, so the next button is made
            // visible again.
            case R.id.btnOptionLeft:
                selectCheckBox.setChecked(false);
                fansAdapter.checkedStates.clear();
                pageIndex = 1;
                fansList.clear();
                nextDateButton.setVisibility(View.VISIBLE);
                selectedDate = DateUtil.previousMonthStart(selectedDate);
                dateSelectText.setText(DateUtil.formatYearMonthChinese(selectedDate));
                dateString = DateUtil.formatYearMonth(selectedDate);
                // A month change reloads the counts as well as the list.
                loadSummary(this.userId, dateString);
                loadFans(this.userId, this.keyword, this.fansType, dateString, this.pageIndex, this.pageSize);
                break;
            case R.id.btnOptionRight:
                selectCheckBox.setChecked(false);
                fansAdapter.checkedStates.clear();
                pageIndex = 1;
                fansList.clear();
                // If the new month equals today's month, the next button is hidden so the user
                // can't move past the current month; otherwise it stays visible.
                selectedDate = DateUtil.nextMonthStart(selectedDate);
                if (DateUtil.isSameMonth(selectedDate, today)) {
                    nextDateButton.setVisibility(View.INVISIBLE);
                } else {
                    nextDateButton.setVisibility(View.VISIBLE);
                }
                dateString = DateUtil.formatYearMonth(selectedDate);

                dateSelectText.setText(DateUtil.formatYearMonthChinese(selectedDate));
                loadSummary(this.userId, dateString);
                loadFans(this.userId, this.keyword, this.fansType, dateString, this.pageIndex, this.pageSize);
                break;
            // The date picker reports its choice through its callback and doesn't reload anything
            // here.
            case R.id.tvDateSelect:
                showDatePicker();
                break;
            case R.id.lyUserNow:
                selectCheckBox.setChecked(false);
                fansAdapter.checkedStates.clear();
                fansType = typeNow;
                pageIndex = 1;
                fansList.clear();
                loadFans(this.userId, this.keyword, this.fansType, this.dateString, this.pageIndex, this.pageSize);

                lyText.setBackgroundResource(R.drawable.transparent);
                lyMonthGone.setBackgroundResource(R.drawable.transparent);
                lyMonthNew.setBackgroundResource(R.drawable.transparent);
                lyUserNow.setBackgroundResource(R.drawable.myusers_sort_bak);
                break;
            case R.id.lyMonthNew:
                selectCheckBox.setChecked(false);
                fansAdapter.checkedStates.clear();
                fansType = typeNew;
                pageIndex = 1;
                fansList.clear();
                loadFans(this.userId, this.keyword, this.fansType, this.dateString, this.pageIndex, this.pageSize);
                lyText.setBackgroundResource(R.drawable.transparent);
                lyMonthGone.setBackgroundResource(R.drawable.transparent);
                lyMonthNew.setBackgroundResource(R.drawable.myusers_sort_bak);
                lyUserNow.setBackgroundResource(R.drawable.transparent);
                break;
            case R.id.lyMonthGone:
                selectCheckBox.setChecked(false);
                fansAdapter.checkedStates.clear();
                fansType = typeGone;
                pageIndex = 1;
                fansList.clear();
                loadFans(this.userId, this.keyword, this.fansType, this.dateString, this.pageIndex, this.pageSize);
                lyText.setBackgroundResource(R.drawable.transparent);
                lyMonthGone.setBackgroundResource(R.drawable.myusers_sort_bak);
                lyMonthNew.setBackgroundResource(R.drawable.transparent);
                lyUserNow.setBackgroundResource(R.drawable.transparent);

                break;
            // Walks fansList by position and copies every row whose adapter check state is true.
            // If none are checked, the fan search list opens with goFrom "fromException";
            // otherwise the checked rows go to the group-message screen.
            case R.id.tvLeftMs:
                System.out.println("2");
                selectedFansList.clear();//选中会员列表清空list
                selectionState = "0";//未选中
                for (int i = 0; i < fansList.size(); i++) {
                    if (fansAdapter.checkedStates.get(i)) {
                        selectedFansList.add(fansList.get(i));
                        System.out.println("3");
                        selectionState = "1";
                    }
                }
                if (selectionState.equals("0")) {
                    pendingIntent = new Intent(this, SearchFansListActivity.class);
                    pendingIntent.putExtra("goFrom", "fromException");
                    startActivity(pendingIntent);
                } else {
                    System.out.println("1");
                    Intent intent = new Intent();
                    // The cast relies on ArrayList being Serializable; the MyFansItem objects in
                    // it must also be serializable for the extra to be written.
                    intent.putExtra("listInfo", (Serializable) selectedFansList);
                    intent.setClass(this, LeaveMessageAllSayActivity.class);
                    startActivity(intent);
                }
                break;
            // The title bar's right image button opens fan search.
            case R.id.iBtnTitleRight:
                startActivity(new Intent(MyFansActivity.this, SearchFansActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_fans_activity2);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("返回键3");
        // Requiring repeat count 0 keeps a held back key from opening the dialog more than once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
        }
        // Only the back key is reported as handled; other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning from search
        // or messaging reloads page 1 and the counts and clears the selection.
        refreshData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both handles stay null until their first request, so each is checked before cancelling.
        if (fansRequest != null) {
            fansRequest.cancel(true);
        }
        if (summaryRequest != null) {
            summaryRequest.cancel(true);
        }
    }
}
