/*
 * Shows a list of areas for the user to pick from and passes the chosen area back to the caller.
 * initData reads the drId extra, binds the views and requests the area tree under parent id "0";
 * ProvinceCallback receives the response for the list backed by provinces. Item taps go to
 * SelectAreaItemClickListener. When a screen started for request 1001 returns RESULT_OK,
 * onActivityResult forwards cityId, city and provinceId in a new intent and finishes, so the
 * choice passes up through this screen.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renverix.health.doctor.adapter.ProvinceAdapter;
import com.renverix.health.doctor.bean.ProvinceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 说明 选择地区页面
 * </p>
 */

public class SelectAreaActivity extends Activity implements View.OnClickListener {

    private LinearLayout backLayout;
    private ListView areaListView;
    LinearLayout noDataLayout;
    private PrefsManager sessionManager;
    ProvinceAdapter areaAdapter;

    /**
     * Shared with ProvinceAdapter, so it is filled in place rather than replaced.
     */
    List<ProvinceInfo> provinces = new ArrayList<ProvinceInfo>();

    String drId = "";

    private int selectedPosition = 0;
    private final int levelProvince = 1;
    private final int levelCity = 2;
    private final int levelDistrict = 3;
    private final int levelHospital = 4;
    /**
     * onActivityResult forwards a result only for this request code.
     */
    private final int requestCodeSelect = 1001;

    Intent resultIntent = null;

    private void bindListeners() {
        backLayout.setOnClickListener(this);

        areaListView.setOnItemClickListener(new SelectAreaItemClickListener(
                this));

    }

    private void bindViews() {
        sessionManager = PrefsManager.getInstance(this);

        backLayout = (LinearLayout) findViewById(R.id.llBack);
        noDataLayout = (LinearLayout) findViewById(R.id.layoutNoBloodDate);
        areaAdapter = new ProvinceAdapter(this, provinces);
        areaListView = (ListView) findViewById(R.id.listview);
        areaListView.setAdapter(areaAdapter);
        bindListeners();
    }

    public void initData() {
        drId = getIntent().getStringExtra("drId");

        bindViews();
        // "0" asks for the top level of the area tree; the second argument to getAreaTree is "0"
        // on every call.
        loadAreas("0");
    }

    /***
     * <p>
     * 方法说明 获取地区信息
     * </p>
     * 
     * @param areaId
     *            地区ID
     */
    public void loadAreas(String areaId) {
        LoadingDialogUtil.acquire(this, getString(R.string.loading));
        DoctorApi.getAreaTree(areaId, "0", new ProvinceCallback(
                SelectAreaActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the child screen finishes without setting a result, for example on
        // back, and this screen then stays open.
        if (data != null) {
            if (requestCode == this.requestCodeSelect
                    && resultCode == RESULT_OK) {
                resultIntent = new Intent();

                // Only extras that are present are copied, so a missing key is absent from the
                // result instead of being null.
                if (data.getStringExtra("cityId") != null) {
                    resultIntent.putExtra("cityId",
                            data.getStringExtra("cityId"));

                }

                if (data.getStringExtra("city") != null) {
                    resultIntent.putExtra("city", data.getStringExtra("city"));

                }

                if (data.getStringExtra("provinceId") != null) {
                    resultIntent.putExtra("provinceId",
                            data.getStringExtra("provinceId"));

                }
                // Setting the result before finishing is what hands the chosen area to whoever
                // started this screen.
                setResult(RESULT_OK, resultIntent);
                finish();

            }

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.llBack:
            finish();
            break;

        }

    }

    /**
     * 初始化Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_select_area);
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
