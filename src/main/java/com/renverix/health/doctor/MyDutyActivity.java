/*
 * Shows the doctor's duty schedule in a list. onCreate builds the views and then requests the
 * schedule for the id from LoginInfo2.getDrId, with DutyListCallback receiving the activity. The
 * adapter is bound to dutyList, and an OK result for request code 1001 sends the same request
 * again.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renverix.health.doctor.adapter.DutySettingAdapter;
import com.renverix.health.doctor.bean.MyDutyInfo;
import com.renverix.health.doctor.bean.MyDutyItemInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class MyDutyActivity  extends Activity implements View.OnClickListener{

    private ListView dutyListView; // 排班列表
    LinearLayout emptyLayout;

    DutySettingAdapter dutyAdapter;

    /**
     * The adapter is given this list, so the rows come from whatever is placed in it.
     */
    List<MyDutyInfo> dutyList = new ArrayList<MyDutyInfo>();
    private List<MyDutyItemInfo> itemList = new ArrayList<MyDutyItemInfo>();
    private MyDutyInfo selectedDuty = null;
    private MyDutyItemInfo selectedItem = null;
    Intent returnIntent = null;

    private String userId = "";
    /**
     * Matched in onActivityResult; other codes, or any result other than RESULT_OK, leave the list
     * as it is.
     */
    int requestCode = 1001;

    private void initData() {
        userId = LoginInfo2.getDrId(this);
        initViews();
        // The empty docId is passed as the second request argument on every load, including the
        // reload after a result.
        loadDutyList(userId,"");
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        dutyListView = (ListView) findViewById(R.id.listView);

        emptyLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);;
        dutyAdapter = new DutySettingAdapter(this, dutyList);
        dutyListView.setAdapter(dutyAdapter);

        // 事件
        bindListeners();
    }

    /*
    *  获取排班信息
    * @params userId
    * @params docId
    * */
    public void loadDutyList(String userId, String docId) {

        // The loading dialog is raised before each request, including the reload after a returned
        // result; this method does not close it.
        LoadingDialogUtil.acquire(MyDutyActivity.this, getString(R.string.loading));
        DoctorApi.getDutyList(userId, docId, new DutyListCallback(this)); // 获取排班
    }
    // 绑定事件
    public void bindListeners() {
        // Item taps go to DutyItemClickListener, which is given the activity.
        dutyListView.setOnItemClickListener(new DutyItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            loadDutyList(userId, "");
        }
    }

    /**
     * 控件的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_duty_page);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
