/*
 * Sends a text leave message to one fan passed under "fansInfo". onCreate reads the doctor id into
 * accountId, binds the send button, then shows the fan's name and keeps its serverCode. Pressing
 * send runs prepareSend, which rejects blank text and sets the recipient list. Then
 * sendLeaveMessage posts the text through DoctorApi.sendLeaveMessage with LeaveMessageSayCallback
 * while a loading dialog is shown.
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

import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言发送页。
 */
public class LeaveMessageSayActivity extends Activity implements
        View.OnClickListener {

    private TextView nameText;
    private EditText contentEdit;
    private Button sendButton;
    private LinearLayout sayLayout;

    private String placeholder = "";// 占位使用
    // 编辑框中的文字。
    private String contentText = "";
    private String accountId = "";
    // 存放接收方Id
    private List<String> userIds = new ArrayList<String>();
    // 从上页得到的用户信息
    private MyFansItem fansInfo = null;
    /**
     * Stays empty unless fansInfo carries a non-empty serverCode, and is sent as is.
     */
    private String serverCode = "";

    /**
     * 初始化数据。
     */
    public void initData() {
        fansInfo = (MyFansItem) getIntent()
                .getSerializableExtra("fansInfo");

        if (fansInfo != null) {
            // userName is applied after nickName, so when both are set the shown name is userName.
            if (fansInfo.nickName != null && !fansInfo.nickName.equals("")) {
                nameText.setText(fansInfo.nickName);
            }
            if (fansInfo.userName != null && !fansInfo.userName.equals("")) {
                nameText.setText(fansInfo.userName);
            }
            if (!TextUtils.isEmpty(fansInfo.serverCode)) {
                serverCode = fansInfo.serverCode;
            }
        }
    }

    /**
     * 发送留言。
     * 
     * @param accountId
     * @param contentText
     * @param serverCode
     * @param userIds
     */
    public void sendLeaveMessage(String accountId, String contentText,
                                 String serverCode, List<String> userIds) {

        // Show loading
        LoadingDialogUtil.acquire(this, this.getString(R.string.send_loading));
        // The loading dialog is acquired before the request, and the callback gets this activity
        // to deliver the result to.
        DoctorApi.sendLeaveMessage(accountId, contentText, serverCode,
                userIds, new LeaveMessageSayCallback(this));
    }

    /**
     * 初始化界面
     */
    public void initViews() {
        nameText = (TextView) findViewById(R.id.tvName);
        contentEdit = (EditText) findViewById(R.id.etContent);
        sendButton = (Button) findViewById(R.id.btnSend);
        sayLayout = (LinearLayout) findViewById(R.id.lySay);
        bindListeners();
    }

    /**
     * 绑定监听器
     */
    public void bindListeners() {
        sendButton.setOnClickListener(this);

    }

    /**
     * 准备发送留言数据。
     */
    public boolean prepareSend() {
        // Text is trimmed first, so input of only spaces counts as empty and is blocked with the
        // leave_data_empty toast.
        contentText = contentEdit.getText().toString().trim();

        if (TextUtils.isEmpty(contentText)) {
            ToastUtil2.showToast(this,
                    this.getString(R.string.leave_data_empty));
            return false;
        } else {
            // The list is reset on each send, so it holds only the fan's id, or nothing when no
            // fansInfo was passed.
            userIds.clear();
            if (fansInfo != null) {
                userIds.add(fansInfo.userId);
            }
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btnSend:
            if (prepareSend()) {
                sendLeaveMessage(accountId, contentText, serverCode, userIds);
            }
            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_message_say_page);
        // accountId is read before the views are bound, and initViews must come before initData
        // because initData writes into nameText.
        accountId = LoginInfo2.getDrId(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
