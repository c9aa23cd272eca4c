/*
 * Sends one text message to the single user carried in the "exceptionInfo" extra. onCreate binds
 * views, then reads the extras and shows the user's name. The send button validates the text,
 * builds the recipient and message lists, and posts them through DoctorApi.leaveWords with the
 * doctor id as sender. The remaining extras fill the filter and paging fields taken by
 * loadLeaveList.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.bean.ExceptionInfo;
import com.renverix.health.doctor.bean.LeaveWordsInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessageActivity extends Activity implements View.OnClickListener {
  TextView nameText;
  private EditText contentEdit;
  private Button sendButton;
  private LinearLayout sayLayout;
  private String draft = "", content = "";
  String userCode = "";
  private List<Integer> userIds = new ArrayList<Integer>();
  private List<LeaveWordsInfo> wordsList = new ArrayList<LeaveWordsInfo>();
  
  List<ExceptionInfo> exceptionList = new ArrayList<ExceptionInfo>();
  ExceptionInfo exceptionInfo = null;
  private LeaveWordsInfo wordsInfo = null;

  String serverCode = "";
  String dateType = "";
  String startDate = "";
  String endDate = "";
  int pageSize = 6; // 一页显示几条
  int pageNo = 1; /* 最近一次 */
  int position = 0;
  int pageCount = 2; /* 总页数 */

  /**
   * Runs after bindViews because it writes into nameText. A missing "pageNo" gives 0 and a missing
   * "mPageCount" gives 2; when the user name is empty, the label keeps its layout text.
   */
  public void loadIntentData() {
    this.exceptionInfo = (ExceptionInfo) getIntent().getSerializableExtra("exceptionInfo");

    this.startDate = getIntent().getStringExtra("startDate");
    this.dateType = getIntent().getStringExtra("dateType");
    this.endDate = getIntent().getStringExtra("endDate");
    this.serverCode = getIntent().getStringExtra("serverCode");
    this.pageNo = getIntent().getIntExtra("pageNo", 0);
    this.pageCount = getIntent().getIntExtra("mPageCount", 2);
    this.position = getIntent().getIntExtra("position", 0);

    if (this.exceptionInfo != null) {
      if (!TextUtils.isEmpty(this.exceptionInfo.userName)) {
        this.nameText.setText(this.exceptionInfo.userName);
      }
    }

  }

  /**
   * Page index and size are sent as strings, so 1 and 6 become "1" and "6"; ExceptionListCallback
   * handles the reply.
   */
  public void loadLeaveList(String serverCode, String dateType, String startDate, String endDate,
      String vmid, int pageIndex, int pageSize) {
    LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
    DoctorApi.getExceptionList(serverCode, dateType, startDate, endDate, vmid, String
        .valueOf(pageIndex), String.valueOf(pageSize), new ExceptionListCallback(this));
  }

  /**
   * The fourth argument is passed as null here; the loading dialog shows before the request, and
   * LeaveMessageSubmitCallback handles the reply.
   */
  public void sendLeaveMessage(List<Integer> userids, List<LeaveWordsInfo> words) {
    LoadingDialogUtil.acquire(this, this.getString(R.string.send_loading));
    DoctorApi.leaveWords(this.userCode, userids, words, null, new LeaveMessageSubmitCallback(this));
  }

  public void bindViews() {
    this.nameText = ((TextView) findViewById(R.id.tvName));
    this.contentEdit = ((EditText) findViewById(R.id.etContent));
    this.sendButton = ((Button) findViewById(R.id.btnSend));
    this.sayLayout = (LinearLayout) findViewById(R.id.lySay);

    bindListeners();
  }

  public void bindListeners() {
    this.sendButton.setOnClickListener(this);
  }

  /**
   * Both lists are cleared and rebuilt on each valid tap, so repeated sends never pile up entries.
   * Text made only of whitespace counts as empty after trim. The single message entry has ctype
   * "1" and empty lgth and sort. If exceptionInfo is null, userIds stays empty and the method
   * still returns true.
   */
  public boolean checkInput() {
    this.content = this.contentEdit.getText().toString().trim();
    if (TextUtils.isEmpty(this.content)) {
      ToastUtil2.showToast(this, this.getString(R.string.leave_data_empty));
      return false;
    } else {
      this.userIds.clear();
      if(this.exceptionInfo!=null){
        this.userIds.add(Integer.valueOf(this.exceptionInfo.userId));
      }
      this.wordsList.clear();
      this.wordsInfo = new LeaveWordsInfo();
      this.wordsInfo.content = this.content;
      this.wordsInfo.ctype = "1";
      this.wordsInfo.lgth = "";
      this.wordsInfo.sort = "";
      this.wordsList.add(this.wordsInfo);
      return true;
    }

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnSend:
        if (this.checkInput()) {
          sendLeaveMessage(this.userIds, this.wordsList);
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.leave_message_page);
    this.userCode = LoginInfo2.getDrId(this);
    bindViews();
    loadIntentData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

  }
}
