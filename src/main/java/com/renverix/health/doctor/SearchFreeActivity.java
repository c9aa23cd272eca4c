/*
 * Searches free consultation questions by keyword and lists them page by page. Nothing loads at
 * start. The search button resets to page 1, clears askList and calls loadAsks, which sends the
 * keyword and filter fields to DoctorApi.getFreeConsules, with AskListCallback receiving the
 * response. dismiss() asks for the next page under the same rule as the fan search, and a
 * RESULT_OK return for request 1001 reloads from page 1 through reloadAsks.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renverix.health.doctor.adapter.FreeAskAdapter;
import com.renverix.health.doctor.bean.ChatDoctorInfo;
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
 * 说明免费提问搜索页面
 * </p>
 * 
 */

public class SearchFreeActivity extends Activity implements View.OnClickListener,
        Dismissable {

    private PrefsManager sessionManager;
    private EditText keywordEdit;
    private Button searchButton;
    private String userId;
    private LazyListView listView;

    FreeAskAdapter freeAdapter;
    LinearLayout noDataLayout;

    private int pageSize = 40;
    int pageIndex = 1;
    int lastPage = 2;
    /**
     * Shared with FreeAskAdapter, so it is cleared in place before a reload or new search.
     */
    List<ChatDoctorInfo> askList = new ArrayList<ChatDoctorInfo>();
    Intent intent = null;
    private String token = "";
    private final String defaultFlag = "0";
    /**
     * Only results returned under this code cause a reload in onActivityResult.
     */
    private final int requestCode = 1001;
    private String keyword = "";
    private String status = "0";
    private String orderBy = "";
    private String provinceId = "";
    private String cityId = "";
    private String typeId = "";
    /**
     * In the methods here only keyword changes: readStatus goes out as "1" and the other filters
     * as empty strings.
     */
    private String readStatus = "1";
    private String questionType = "";
    private String department = "";

    public void initData() {

        status = defaultFlag;
        sessionManager = PrefsManager.getInstance(this);
        token = LoginInfo2.getDrId(this);
        userId = LoginInfo2.getPhoneNum(this);

        bindViews();

    }

    /**
     * 加载列表
     * 
     * @param keyword
     * @param provinceId
     * @param cityId
     * @param orderBy
     * @param queryType
     * @param readStatus
     * @param belongToId
     * @param questionType
     * @param departmentId
     * @param pageIndex
     * @param pageSize
     */

    public void loadAsks(String keyword, String provinceId, String cityId,
            String orderBy, String queryType, String readStatus,
            String belongToId, String questionType, String departmentId,
            int pageIndex, int pageSize) {
        // Every caller here passes empty strings for orderBy and belongToId, and typeId as
        // queryType.
        LoadingDialogUtil.acquire(this, getString(R.string.loading));
        DoctorApi.getFreeConsules(keyword, provinceId, cityId, orderBy, queryType,
                readStatus, belongToId, questionType, departmentId,
                String.valueOf(pageIndex), String.valueOf(pageSize),
                new AskListCallback(SearchFreeActivity.this));

    }

    public void bindViews() {

        listView = (LazyListView) findViewById(android.R.id.list);
        searchButton = (Button) findViewById(R.id.btnSearch);
        keywordEdit = (EditText) findViewById(R.id.etKeyWords);

        noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);

        freeAdapter = new FreeAskAdapter(this, askList);
        listView.setAdapter(freeAdapter);
        bindListeners();
    }

    public void bindListeners() {
        searchButton.setOnClickListener(this);
        listView.setOnItemClickListener(new SearchFreeItemClickListener(this));
    }

    /***
     * <p>
     * 方法说明重新加载问答列表
     * </p>
     */

    public void reloadAsks() {
        // A reload keeps the current keyword and filters and only restarts paging from page 1.
        askList.clear();
        pageIndex = 1;
        loadAsks(keyword, provinceId, cityId, "", typeId, readStatus, "",
                questionType, department, pageIndex, pageSize);

    }

    @Override
    public void dismiss() {
        // With lastPage at 2 and pageIndex at 1, one more page loads; after that the condition
        // fails.
        if (lastPage > pageIndex) {
            pageIndex++;
            loadAsks(keyword, provinceId, cityId, "", typeId, readStatus, "",
                    questionType, department, pageIndex, pageSize);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled return leaves the list as it
        // was.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            reloadAsks();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.btnSearch:
            // The keyword is taken untrimmed from the field and kept for later pages.
            keyword = keywordEdit.getText().toString();
            pageIndex = 1;
            askList.clear();
            loadAsks(keyword, provinceId, cityId, "", typeId, readStatus, "",
                    questionType, department, pageIndex, pageSize);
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
        setContentView(R.layout.search_free_page);
        initData();

    }

}
