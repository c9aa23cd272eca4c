/*
 * Sends one text message to a group of selected fans. The selection comes from the "listInfo"
 * extra at start or from SearchFansListActivity as an activity result, and showSelected displays
 * the count and up to three display names. On send, validateInput checks that someone is selected
 * and the text is not blank, then collects each fan's userId. sendMessage then posts the content
 * through DoctorApi.sendLeaveMessage with the doctor id as sender.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessageAllActivity extends Activity implements View.OnClickListener {
  private TextView name1;
  private TextView name2;
  private TextView name3;
  private TextView countText;
  private TextView overText;
  private EditText contentEdit;
  private Button sendButton;
  private ImageView selectImage;

  private String summary = "";
  private String content = "";
  private String userCode = "";
  private List<String> userIds = new ArrayList<String>();
  /**
   * Replaced as a whole by the start extra or by each activity result; it is never edited in place
   * here.
   */
  private List<MyFansItem> selectedFans = new ArrayList<MyFansItem>();

  private MyFansItem currentFan = null;
  private Intent intent = null;

  /**
   * Prefers userName, falls back to nickName, and otherwise returns "". A null userName is handled
   * like "", so a fan with userName null and nickName "x" yields "x".
   */
  public String getDisplayName(MyFansItem user) {
    if (user.userName == null || user.userName.equals("")) {
      if (user.nickName != null && !user.nickName.equals("")) {
        return user.nickName;
      } else {
        return "";
      }
    } else {
      return user.userName;
    }
  }

  /**
   * Runs after bindViews because showSelected writes into the name views; an absent or empty extra
   * leaves the zero-count state set in bindViews.
   */
  public void initData() {
    this.intent = getIntent();
    this.selectedFans = (List<MyFansItem>) this.intent.getSerializableExtra("listInfo");
    if (this.selectedFans != null && this.selectedFans.size() > 0) {
      showSelected(this.selectedFans);
    }
  }

  /**
   * The third argument is fixed as "" here; LeaveMessageAllCallback handles the reply after the
   * loading dialog appears.
   */
  public void sendMessage(String userCode, String content, List<String> userIds) {
    LoadingDialogUtil.acquire(this, this.getString(R.string.send_loading));

    DoctorApi.sendLeaveMessage(userCode, content, "", userIds, new LeaveMessageAllCallback(this));
  }

  /**
   * The count always updates, but the name views change only for one or more fans. With five fans,
   * the first three names show and overText becomes visible for the rest. With an empty list the
   * count reads zero while earlier names stay as they were.
   */
  public void showSelected(List<MyFansItem> selected) {
    this.countText.setText("已选" + selected.size() + "人");
    if (selected.size() > 0) {
      if (selected.size() == 1) {
        this.name1.setText(getDisplayName(selected.get(0)));
        this.name1.setVisibility(View.VISIBLE);
        this.name2.setVisibility(View.GONE);
        this.name3.setVisibility(View.GONE);
        this.overText.setVisibility(View.GONE);
      } else if (selected.size() == 2) {
        this.name1.setText(getDisplayName(selected.get(0)));
        this.name2.setText(getDisplayName(selected.get(1)));
        this.name1.setVisibility(View.VISIBLE);
        this.name2.setVisibility(View.VISIBLE);
        this.name3.setVisibility(View.GONE);
        this.overText.setVisibility(View.GONE);
      } else if (selected.size() == 3) {
        this.name1.setText(getDisplayName(selected.get(0)));
        this.name2.setText(getDisplayName(selected.get(1)));
        this.name3.setText(getDisplayName(selected.get(2)));
        this.name1.setVisibility(View.VISIBLE);
        this.name2.setVisibility(View.VISIBLE);
        this.name3.setVisibility(View.VISIBLE);
        this.overText.setVisibility(View.GONE);
      } else if (selected.size() > 3) {
        this.name1.setText(getDisplayName(selected.get(0)));
        this.name2.setText(getDisplayName(selected.get(1)));
        this.name3.setText(getDisplayName(selected.get(2)));
        this.name1.setVisibility(View.VISIBLE);
        this.name2.setVisibility(View.VISIBLE);
        this.name3.setVisibility(View.VISIBLE);
        this.overText.setVisibility(View.VISIBLE);
      }
    }
  }

  public void bindViews() {
    this.name1 = ((TextView) findViewById(R.id.tvName1));
    this.name2 = ((TextView) findViewById(R.id.tvName2));
    this.name3 = ((TextView) findViewById(R.id.tvName3));
    this.countText = ((TextView) findViewById(R.id.tvCounts));

    this.overText = ((TextView) findViewById(R.id.tvOver));
    this.contentEdit = ((EditText) findViewById(R.id.etContent));
    this.sendButton = ((Button) findViewById(R.id.btnSend));
    this.selectImage = ((ImageView) findViewById(R.id.ivSelect));
    // Starting state before any selection is known: zero count and every name slot hidden.
    this.countText.setText("已选0人");
    this.name1.setVisibility(View.GONE);
    this.name2.setVisibility(View.GONE);
    this.name3.setVisibility(View.GONE);

    this.overText.setVisibility(View.GONE);
    bindListeners();
  }

  public void bindListeners() {
    this.sendButton.setOnClickListener(this);
    this.selectImage.setOnClickListener(this);
  }

  /**
   * The selection is checked before the text, so with nobody selected the no-user toast shows even
   * when the text is also empty. userIds is rebuilt on each call, in selection order.
   */
  public boolean validateInput() {
    this.content = this.contentEdit.getText().toString().trim();
    if (this.selectedFans != null && this.selectedFans.size() > 0) {
      if (!TextUtils.isEmpty(this.content)) {
        this.userIds.clear();
        for (int i = 0; i < this.selectedFans.size(); i++) {
          this.userIds.add(this.selectedFans.get(i).userId);
        }
        return true;
      } else {
        ToastUtil2.showToast(this, this.getString(R.string.leave_data_empty));
        return false;
      }
    } else {
      ToastUtil2.showToast(this, this.getString(R.string.u_have_not_select_user));
      return false;
    }

  }

  /**
   * The same value starts SearchFansListActivity and filters results in onActivityResult.
   */
  public int requestCode = 1001;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result that carries data and matches the request code replaces the selection, whatever
    // its result code.
    if ((data == null) || (requestCode != this.requestCode))
      return;
    this.selectedFans = ((List) data.getSerializableExtra("listInfo"));
    showSelected(this.selectedFans);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnSend:
        if (validateInput())
          sendMessage(this.userCode, this.content, this.userIds);
        break;
      case R.id.ivSelect:
        this.intent = new Intent(this, SearchFansListActivity.class);
        startActivityForResult(this.intent, this.requestCode);
        break;
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.leave_message_all_page);
    this.userCode = LoginInfo2.getDrId(this);
    bindViews();
    initData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
