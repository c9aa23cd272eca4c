/*
 * Lets the doctor search fans, tick several of them and hand the ticked list on. initData binds
 * the views, reads the goFrom extra and runs an empty-keyword search at once. Results go to
 * FansListCallback3 and fill fansList, which FansSelectAdapter shows and tracks ticks for by
 * position. Confirm collects the ticked entries and either opens LeaveMessageAllSayActivity, when
 * goFrom is "fromException", or returns them as this activity's result; the back button just
 * finishes.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.FansSelectAdapter;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 说明 搜粉丝列表 页面
 * </p>
 * <p>
 * Tags: FansSelectAdapter
 */

public class SearchFansListActivity extends Activity implements
        View.OnClickListener, Dismissable {

    private PrefsManager sessionManager;
    private EditText keywordEdit;
    private Button searchButton;
    private String userId;
    private LazyListView listView;
    private TextView confirmView;
    private LinearLayout backLayout;
    FansSelectAdapter fansListAdapter;
    LinearLayout noDataLayout;

    private int pageSize = 40;
    int pageIndex = 1;
    /**
     * Set to "0" at the start of each confirm and to "1" once any ticked fan is found.
     */
    private String hasSelection = "";
    int lastPage = 2;
    List<MyFansItem> fansList = new ArrayList<MyFansItem>();
    /**
     * Rebuilt from scratch on each confirm so an earlier attempt leaves nothing behind.
     */
    private List<MyFansItem> selectedFans = new ArrayList<MyFansItem>();
    private Intent intent = null;
    private String keyword = "";
    private String token = "";
    private String status;
    private final String defaultStatus = "0";
    /**
     * Holds the goFrom extra, which is null when the caller did not set it; the confirm branch
     * treats null and empty the same way.
     */
    private String goFrom = "";

    public void initData() {

        status = defaultStatus;
        sessionManager = PrefsManager.getInstance(this);
        token = LoginInfo2.getDrId(this);
        userId = LoginInfo2.getPhoneNum(this);
        // bindViews has to run before search, which reads keywordEdit; the first search uses the
        // field's initial text, so it lists fans without a keyword.
        bindViews();
        readIntentExtras();
        search();

    }

    /***
     * <p>
     * 方法说明 搜索粉丝
     * </p>
     * 
     * @param docId
     * @param keyword
     * @param queryType
     * @param time
     * @param pageIndex
     * @param pageSize
     */

    public void loadFans(String docId, String keyword, String queryType,
            String time, int pageIndex, int pageSize) {
        LoadingDialogUtil.acquire(this, getString(R.string.loading));
        DoctorApi.getFansList(docId, keyword, queryType, time,
                String.valueOf(pageIndex), String.valueOf(pageSize),
                new FansListCallback3(SearchFansListActivity.this));
    }

    public void readIntentExtras() {
        goFrom = getIntent().getStringExtra("goFrom");
    }

    public void search() {
        // Unlike the plain fan search, the keyword is not trimmed here.
        keyword = keywordEdit.getText().toString();
        pageIndex = 1;
        fansList.clear();
        loadFans(token, keyword, status, "", pageIndex, pageSize);
    }

    public void bindViews() {

        listView = (LazyListView) findViewById(android.R.id.list);
        searchButton = (Button) findViewById(R.id.btnSearch);
        confirmView = (TextView) findViewById(R.id.tvSure);
        backLayout = (LinearLayout) findViewById(R.id.llBack);
        keywordEdit = (EditText) findViewById(R.id.etKeyWords);

        noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);

        fansListAdapter = new FansSelectAdapter(this, fansList);
        listView.setAdapter(fansListAdapter);
        bindListeners();
    }

    public void bindListeners() {
        searchButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        listView.setOnItemClickListener(new FansItemClickListener2(this));
    }

    @Override
    public void dismiss() {
        // Same paging rule as SearchFansActivity: the next page is loaded only while lastPage >
        // pageIndex, using the keyword that loaded the first page.
        if (lastPage > pageIndex) {
            pageIndex++;
            loadFans(token, keyword, status, "",
                    pageIndex, pageSize);

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.llBack:
            finish();
            break;

        case R.id.tvSure:
            System.out.println("2");
            selectedFans.clear();
            hasSelection = "0";

            // Fan i is matched with the adapter's tick state at index i, so fansList and the
            // adapter's selection must stay in the same order.
            for (int i = 0; i < fansList.size(); i++) {
                if (fansListAdapter.isSelected.get(i)) {
                    selectedFans.add(fansList.get(i));
                    System.out.println("3");
                    hasSelection = "1";

                }

            }
            // With nothing ticked the user gets a message and the screen stays open.
            if (hasSelection.equals("0")) {
                ToastUtil2.showToast(SearchFansListActivity.this,
                        SearchFansListActivity.this
                                .getString(R.string.u_have_not_select_user));
                return;
            }

            System.out.println("1");
            Intent intent = new Intent();

            // The list is an ArrayList, which implements Serializable, so the cast holds for the
            // list itself.
            intent.putExtra("listInfo", (Serializable) selectedFans);
            // Only "fromException" opens the message screen; any other value, or none, returns the
            // list to the caller with RESULT_OK.
            if (!TextUtils.isEmpty(goFrom)) {
                if (goFrom.equals("fromException")) {
                    intent.setClass(this, LeaveMessageAllSayActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    this.setResult(RESULT_OK, intent);
                    finish();
                }

            } else {

                this.setResult(RESULT_OK, intent);
                finish();
            }

            break;

        case R.id.btnSearch:
            keyword = keywordEdit.getText().toString();
            pageIndex = 1;
            fansList.clear();
            loadFans(token, keyword, status, "", pageIndex, pageSize);

            break;

        }

    }

    /**
     * 销毁布局
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_fans_list_page);
        initData();

    }

}
