/*
 * Searches the doctor's fans by keyword and shows the results page by page in a LazyListView.
 * initData reads the doctor id and phone from LoginInfo2 and binds the views, but nothing loads
 * until the search button is pressed. A search resets to page 1, clears fansList and calls
 * loadFans, whose response goes to FansListCallback2. dismiss() requests the following page with
 * the same keyword while lastPage is greater than pageIndex.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renverix.health.doctor.adapter.FansListAdapter;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 说明
 * </p>
 * <p>
 * Tags: 搜索粉丝页面
 */

public class SearchFansActivity extends Activity implements View.OnClickListener,
        Dismissable {

    private PrefsManager loginHelper;
    private EditText keywordEdit;
    private Button searchButton;
    private String userId;
    private LazyListView listView;

    FansListAdapter fansAdapter;
    LinearLayout noDataLayout;

    private int pageSize = 40;
    int pageIndex = 1;
    /**
     * With the starting values, dismiss allows one further page: pageIndex 1 is below 2, so page 2
     * loads, and then 2 is not below 2, so paging stops.
     */
    int lastPage = 2;
    /**
     * Shared with FansListAdapter, so a new search clears it in place before loading.
     */
    List<MyFansItem> fansList = new ArrayList<MyFansItem>();
    Intent intent = null;
    private String token = "";
    private String keyword = "";
    private String status;
    private final String defaultStatus = "0";

    public void initData() {

        // The status filter is fixed at "0" and sent with every request.
        status = defaultStatus;
        loginHelper = PrefsManager.getInstance(this);
        token = LoginInfo2.getDrId(this);
        userId = LoginInfo2.getPhoneNum(this);

        bindViews();

    }

    /***
     * <p>
     * 方法说明 搜索粉丝
     * </p>
     * 
     * @param docId
     * @param keyword
     * @param status
     * @param time
     * @param pageIndex
     * @param pageSize
     */

    public void loadFans(String docId, String keyword, String status,
            String time, int pageIndex, int pageSize) {

        LoadingDialogUtil.acquire(this, getString(R.string.loading));
        // The doctor id is sent as docId, page numbers go as strings, and every caller here passes
        // an empty time.
        DoctorApi.getFansList(docId, keyword, status, time,
                String.valueOf(pageIndex), String.valueOf(pageSize),
                new FansListCallback2(SearchFansActivity.this));
    }

    public void bindViews() {

        listView = (LazyListView) findViewById(android.R.id.list);
        searchButton = (Button) findViewById(R.id.btnSearch);
        keywordEdit = (EditText) findViewById(R.id.etKeyWords);

        noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);

        fansAdapter = new FansListAdapter(this, fansList);
        listView.setAdapter(fansAdapter);
        bindListeners();
    }

    public void bindListeners() {
        searchButton.setOnClickListener(this);
        listView.setOnItemClickListener(new FansItemClickListener(this));
    }

    @Override
    public void dismiss() {
        // Paging reuses the keyword from the last search, not the text now in the field, so typing
        // without pressing search does not change which results are paged.
        if (lastPage > pageIndex) {
            pageIndex++;
            loadFans(token, keyword, status, "",
                    pageIndex, pageSize);

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.btnSearch:
            // The keyword is trimmed, and an empty keyword is still sent as a search.
            keyword = keywordEdit.getText().toString().trim();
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
        setContentView(R.layout.search_fans_page);
        initData();

    }

}
