/*
 * Shows a paged list of free consultation requests with a department filter and a date filter.
 * onCreate reads login values, binds views and requests the department list. onResume then clears
 * the list and requests page 1 of asks with the current filter fields, and the scroll-bottom
 * callback dismiss fetches later pages. Department and date choices go through SelectPopup
 * instances whose listener classes receive this activity. The package-visible filter fields and
 * lists are shared with those listeners and with the request callbacks, and onStop cancels both
 * pending requests.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.FreeAskAdapter;
import com.renverix.health.doctor.bean.ChatDoctorInfo;
import com.renverix.health.doctor.bean.DeptGBInfo;
import com.renverix.health.doctor.business.ActivityTitle;
import com.renverix.health.doctor.util.DatePickerHelper;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.SelectPopup;
import com.renverix.health.doctor.util.api.DoctorApi;
import com.renverix.health.doctor.util.api.RequestHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FreeAskActivity extends Activity implements View.OnClickListener, Dismissable {
  private LazyListView listView;
  private TextView typeText;
  TextView dateText;
  private LinearLayout typeLayout;
  private LinearLayout dateLayout;
  private ActivityTitle titleBar;
  Intent intent = null;
  LinearLayout noBloodLayout;

  SelectPopup popup;
  FreeAskAdapter adapter;

  /**
   * Rebuilt from the date string-array resource on every date-filter tap, then handed to the
   * popup.
   */
  List<String> dateOptions = new ArrayList<String>();
  /**
   * Backing list given to the adapter; refresh and onResume clear it before loading page 1.
   */
  List<ChatDoctorInfo> askList = new ArrayList<ChatDoctorInfo>();
  /**
   * A department tap opens no popup while this list is empty; onRestart re-requests departments in
   * that case.
   */
  List<DeptGBInfo> deptList = new ArrayList<DeptGBInfo>();

  private int pageSize = 40; // 一页显示几条
  /**
   * pageIndex and pageCount together gate paging in dismiss. With the initial values 1 and 2, one
   * further page is requested, after which pageIndex equals pageCount and no more loads happen
   * unless pageCount is raised.
   */
  int pageIndex = 1; // 最近一次
  int pageCount = 2; // 总页数

  /**
   * The filter fields below are sent unchanged to every loadAsks call in this class; the
   * package-visible ones can also be set by the listener classes in this package.
   */
  private String keyword = ""; // 关键词
  String state = "1"; // 状态
  private String searchName = "";
  String deptCode = "";
  private String doctorCode = "";
  private String status = "";

  private PrefsManager prefs;
  String dateType = "1";
  String startDate = "";
  String endDate = "";
  private String token, userCode = "";

  private final int requestCode = 1001;

  /**
   * Kept so onStop can cancel the request in flight; each new load overwrites the previous handle.
   */
  private RequestHandle askTask = null;
  private RequestHandle deptTask = null;

  /**
   * Builds a fresh popup as wide as the tapped layout, tagged "select", with a date-filter
   * listener that gets both the layout and its label.
   */
  private void showSelectPopup(LinearLayout layout, TextView textView) {
    this.popup = new SelectPopup(this, layout.getWidth(), new FreeAskDateFilterListener(this,
        layout, textView), "select");
  }


  private void showDeptPopup(LinearLayout layout, TextView textView) {
    this.popup = new SelectPopup(this, layout.getWidth(), new FreeAskDeptItemClickListener(this,
        textView), "dept");
  }

  /**
   * Starts the picker at today's date on the date label; the chosen value comes back through
   * FreeAskCustomDateCallback.
   */
  final void showDatePicker() {
    DatePickerHelper dp = new DatePickerHelper(this, dateText, new Date());
    dp.setListener(new FreeAskCustomDateCallback(this));
  }

  /**
   * Login values are read and views bound before departments load; the ask list is first loaded in
   * onResume, which runs after onCreate.
   */
  public void initData() {
    prefs = PrefsManager.getInstance(this);
    userCode = LoginInfo2.getDrId(this);
    token = LoginInfo2.getPhoneNum(this);
    initViews();
    loadDepts("0");
  }

  /**
   * initData and onRestart both pass "0" here. The loading dialog shows before the request, and
   * deptTask keeps the handle for onStop.
   */
  public void loadDepts(String parentid) {
    LoadingDialogUtil.acquire(this, getString(R.string.loading));
    this.deptTask = DoctorApi.getGbDeptList(parentid, new FreeAskDeptListCallback(this));
  }

  /**
   * Paging numbers are sent as strings, so page 2 with size 40 goes out as "2" and "40";
   * FreeAskListCallback handles the reply.
   */
  public void loadAsks(String keyword, String deptCode, String doctorCode, String searchName,
      String status, String dateType, String state, String startDate, String endDate,
      int pageIndex, int pageSize) {
    LoadingDialogUtil.acquire(this, getString(R.string.loading));
    this.askTask = DoctorApi.getFreeConsules(keyword, deptCode, doctorCode, searchName, status,
        dateType, state, startDate, endDate, String.valueOf(pageIndex), String.valueOf(pageSize),
        new FreeAskListCallback(this));
  }

  /**
   * The list must be found before setAdapter and the scroll-bottom listener are set, and
   * bindListeners runs last because it uses the layouts and title bar found here. The title's back
   * button is hidden because back presses are handled in onKeyDown.
   */
  public void initViews() {
    this.listView = (LazyListView) findViewById(android.R.id.list);
    this.adapter = new FreeAskAdapter(this, this.askList);
    this.typeText = (TextView) findViewById(R.id.tvType);
    this.dateText = (TextView) findViewById(R.id.tvDate);
    this.typeLayout = (LinearLayout) findViewById(R.id.lyType);
    this.dateLayout = (LinearLayout) findViewById(R.id.lyDate);
    this.titleBar = (ActivityTitle) findViewById(R.id.atTitle);
    this.titleBar.getBackBtn().setVisibility(View.GONE);
    this.noBloodLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);

    this.listView.setAdapter(this.adapter);
    this.listView.setOnScrollBottomListener(this);
    bindListeners();
  }

  public void bindListeners() {
    this.typeLayout.setOnClickListener(this);
    this.dateLayout.setOnClickListener(this);
    this.titleBar.getRightImageBtn().setOnClickListener(this);

    this.listView.setOnItemClickListener(new FreeAskItemClickListener(this));
  }

  /**
   * Does the same reload as onResume: it empties the list and restarts at page 1. Here, in dismiss
   * and in onResume the searchName argument is passed as "", not as the searchName field.
   */
  public void refresh() {
    this.askList.clear();
    this.pageIndex = 1;
    loadAsks(this.keyword, this.deptCode, this.doctorCode, "", this.status, this.dateType,
        this.state, this.startDate, this.endDate, this.pageIndex, this.pageSize);
  }

  /**
   * The dialog is not cancelable, so back or an outside tap cannot close it; only the yes and no
   * buttons, whose listeners receive the dialog, end it.
   */
  public void confirmExit() {
    final Dialog dialog = new Dialog(this, R.style.dialog_common);
    dialog.setCancelable(false);
    View contentView = View.inflate(this, R.layout.dialog_delete, null);

    TextView dialogTitle = (TextView) contentView.findViewById(R.id.tvDialogTitle);
    dialogTitle.setText("提示");
    TextView message = (TextView) contentView.findViewById(R.id.tvTextInfo);
    message.setText("您确定要退出吗");
    contentView.findViewById(R.id.btnOrderYes)
        .setOnClickListener(new FreeAskExitClickListener(this, dialog));
    contentView.findViewById(R.id.btnOrderNo).setOnClickListener(
        new FreeAskDismissClickListener(this, dialog));

    dialog.setContentView(contentView);
    dialog.show();
  }

  /**
   * Registered on the list as its scroll-bottom listener in initViews; it loads the next page with
   * the current filters only while pageCount exceeds pageIndex.
   */
  @Override
  public void dismiss() {
    if (this.pageCount > this.pageIndex) {
      this.pageIndex += 1;
      loadAsks(this.keyword, this.deptCode, this.doctorCode, "", this.status, this.dateType,
          this.state, this.startDate, this.endDate, this.pageIndex, this.pageSize);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.lyType:
        System.out.println("lyType");
        if (this.deptList.size() > 0) {
          System.out.println("-----------------------lyType--------------------------");
          // showDeptPopup replaces popup first, so updateDeptList fills the new instance.
          showDeptPopup(this.typeLayout, this.typeText);
          this.popup.updateDeptList(this.typeLayout, this.deptList);
        }
        break;
      case R.id.lyDate:
        // Clearing first keeps the options from doubling on repeated taps.
        this.dateOptions.clear();
        this.dateOptions.addAll(Arrays.asList(getResources().getStringArray(R.array.arrays_date)));
        showSelectPopup(this.dateLayout, this.dateText);
        this.popup.updateAskList(this.dateLayout, this.dateOptions);
        break;
      case R.id.iBtnTitleRight:
        startActivity(new Intent(this, SearchFreeActivity.class));
        break;
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setContentView must come before initData, because initViews looks up views in this layout.
    setContentView(R.layout.free_ask_page);
    initData();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Retries the top-level department request on return from the stopped state when no
    // departments have been loaded, for example after onStop cancelled the request.
    if (this.deptList.isEmpty())
      loadDepts("0");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    System.out.println("返回键3");
    // Only the first back press opens the exit dialog; held-key repeats are ignored. Back
    // returns true, so it never closes the activity; other keys keep default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (event.getRepeatCount() == 0)
        confirmExit();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads page 1 on every return to the foreground; this also performs the first load after
    // onCreate.
    this.askList.clear();
    this.pageIndex = 1;
    loadAsks(this.keyword, this.deptCode, this.doctorCode, "", this.status, this.dateType,
        this.state, this.startDate, this.endDate, this.pageIndex, this.pageSize);

  }

  @Override
  protected void onStop() {
    super.onStop();
    // Pending requests are cancelled when the activity leaves the foreground; onResume reloads
    // the ask list, and onRestart reloads departments if none arrived.
    if (this.askTask != null)
      this.askTask.cancel(true);
    if (this.deptTask != null)
      this.deptTask.cancel(true);
  }
}
