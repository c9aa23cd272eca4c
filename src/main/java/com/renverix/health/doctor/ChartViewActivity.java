/*
 * Draws a chart from the AssistantBloodInfoListWz list passed in the "listInfo" extra, starting at
 * the "position" extra, which defaults to 0. initData reads the extras before initView, so the
 * chart receives the list, the screen width and the position when it is configured.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renverix.health.doctor.assitant.bean.AssistantBloodInfoListWz;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.view.CharView;
import com.renverix.health.doctor.view.ListViewUtils;

import java.util.ArrayList;

public class ChartViewActivity extends Activity implements View.OnClickListener {
	private CharView chartView;
	private PrefsManager userInfoManager;
	private TextView screenToggle;
	private Intent intent = null;
	private String userPhone = "";
	private String userId;
	private ArrayList<AssistantBloodInfoListWz> historyList;
	private int position;
	private String fullScreenFlag = "true";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_char_view_page);
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void initData() {
		readIntentExtras();
		userInfoManager = PrefsManager.getInstance(this);
		userPhone = LoginInfo2.getDrId(this);
		userId = LoginInfo2.getPhoneNum(this);
		initView();
	}

	public void initView() {
		screenToggle = (TextView) findViewById(R.id.tvChangeScreen);
		chartView = (CharView) findViewById(R.id.charView);
		// The config is set before the data is handed to the chart.
		chartView.getConfigUtil().historyLog = 1;
		chartView.setOnGestureLinsener(new ChartViewListener(this));
		chartView.setDataWithPosition(historyList,
				ListViewUtils.getScreenWidth(this), position);
		// fullScreenFlag is only ever "true" in this class, so the toggle stays GONE.
		if (fullScreenFlag.equals("true")) {
			screenToggle.setVisibility(View.GONE);
		} else {
			screenToggle.setVisibility(View.VISIBLE);
		}
		afterInit();
	}

	public void afterInit() {

	}

	public void readIntentExtras() {
		// Unchecked cast; getSerializableExtra yields null when the extra is absent.
		historyList = (ArrayList<AssistantBloodInfoListWz>) this.getIntent()
				.getSerializableExtra("listInfo");

		position = getIntent().getIntExtra("position", 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

}
