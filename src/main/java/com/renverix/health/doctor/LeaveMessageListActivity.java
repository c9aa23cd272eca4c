/*
 * Shows the leave messages for the user whose id arrives in the "userId" extra, loading them page
 * by page from DoctorApi.getLeaveMessage into a LeaveMessageAdapter. onCreate sets the layout and
 * calls initData, which reads the doctor and user ids, builds the list and requests page 1 with 40
 * items. When the LazyListView reports its bottom it calls dismiss, which requests the next page
 * while pageCount exceeds pageNo.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.renverix.health.doctor.adapter.LeaveMessageAdapter;
import com.renverix.health.doctor.bean.LeaveMessageListItem;
import com.renverix.health.doctor.util.AudioPlayer;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言列表页。
 */
public class LeaveMessageListActivity extends Activity implements
        View.OnClickListener, Dismissable {

    // 列表控件
    private LazyListView listView;
    LeaveMessageAdapter adapter;
    LinearLayout noDataLayout;
    private String userId = "";
    private PrefsManager dataManager;
    private int pageSize = 40;
    // 默认当前第几页
    int pageNo = 1;
    // Total pages
    int pageCount = 2;
    // 留言列表集合
    List<LeaveMessageListItem> messages = new ArrayList<LeaveMessageListItem>();
    // 占位使用
    private String placeholder = "";
    private Intent intent = null;
    private String accountId = "";

    /**
     * 初始化数据。
     */
    public void initData() {
        // Both ids are read before the list is built and the first page is requested, since
        // loadLeaveMessages sends them.
        dataManager = PrefsManager.getInstance(this);
        accountId = LoginInfo2.getDrId(this);
        readUserId();

        initViews();
        loadLeaveMessages(userId, accountId, pageNo, pageSize);
    }

    /**
     * 加载留言信息。
     * 
     * @param userId
     * @param accountId
     * @param pageNo2
     * @param pageSize2
     */
    public void loadLeaveMessages(String userId, String accountId,
                                  int pageNo2, int pageSize2) {
        // The loading dialog is acquired before the request, and LeaveMessageListCallback gets
        // this activity to deliver the result to.
        LoadingDialogUtil.acquire(this, this.getString(R.string.loading));
        DoctorApi.getLeaveMessage(userId, accountId,
                String.valueOf(pageNo2), String.valueOf(pageSize2),
                new LeaveMessageListCallback(this));
    }

    /**
     * 读取用户数据。
     */
    public void readUserId() {
        userId = getIntent().getStringExtra("userId");
    }

    /**
     * 初始化界面
     */
    public void initViews() {
        listView = (LazyListView) findViewById(android.R.id.list);
        noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
        // The adapter is built on the same messages list instance the activity holds.
        adapter = new LeaveMessageAdapter(this, messages);
        listView.setAdapter(adapter);
        bindListeners();
    }

    /**
     * 绑定监听器
     */
    public void bindListeners() {
        // The activity serves as the scroll-bottom listener through Dismissable, so dismiss is the
        // paging hook.
        listView.setOnScrollBottomListener(this);
    }

    // Scroll to bottom listener
    @Override
    public void dismiss() {
        System.out.println("onScrollBottom");
        // pageCount starts at 2, so with pageNo 1 the first bottom scroll raises pageNo to 2 and
        // loads page 2; later calls load nothing unless pageCount is raised.
        if (pageCount > pageNo) {
            pageNo++;
            loadLeaveMessages(userId, accountId, pageNo, pageSize);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_message_list);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's MediaPlayer, so initViews must have run before the activity is
        // destroyed.
        adapter.mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissLoading();
    }

    public void dismissLoading() {
        // Stops AudioPlayer playback whenever the page stops.
        AudioPlayer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        default:
            break;
        }

    }
}
