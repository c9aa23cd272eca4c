/*
 * Lists doctor titles fetched from the dictionary group whose code is held in titleKey, and lets a
 * tap pass the choice to SelectGradeItemClickListener. onCreate sets the layout and calls
 * initData, which runs the empty onPageLoad hook, builds the views, then calls loadGrades behind a
 * loading dialog. The response goes to GradeListCallback, which receives this activity and the
 * shared grades list is what the adapter shows.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.GradeAdapter;
import com.renverix.health.doctor.bean.GradeInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class SelectGradeActivity extends Activity implements View.OnClickListener
{
	private LinearLayout backLayout;
	private ListView listView;
	private TextView titleText;
	GradeAdapter adapter;
	/**
	 * The list given to GradeAdapter in initViews.
	 */
	List<GradeInfo> grades = new ArrayList<GradeInfo>();
	LinearLayout noDataLayout;	// 无数据布局
	private PrefsManager appHelper;	
	private String userId = "";

	private int selectMode = 0;
	private final int typeA = 1;
	private final int typeB = 2;
	private final int typeC = 3;

	Intent intent = null;
	
	/**
	 * Sent as the group code to getDictListByGroupCode.
	 */
	private String titleKey = "DOCTORTITLE";

	private void bindListeners()
	{
		backLayout.setOnClickListener(this);
		listView.setOnItemClickListener(new SelectGradeItemClickListener(this));
	}

	/**
	 * 初始化组件
	 */
	private void initViews()
	{
		appHelper = PrefsManager.getInstance(this);
		backLayout = (LinearLayout)findViewById(R.id.llBack);
		noDataLayout = (LinearLayout)findViewById(R.id.layoutNoBloodDate);
		titleText = (TextView) findViewById(R.id.tvTitle);
		adapter = new GradeAdapter(this, grades);
		listView = (ListView)findViewById(R.id.listview);
		listView.setAdapter(adapter);
		
		// The header is fixed to the title text here; selectMode plays no part in it.
		titleText.setText("选择职称");

		bindListeners();
	}

	public void initData()
	{
		// Runs before initViews, so anything added to onPageLoad must not touch the view fields,
		// which are still null at that point.
		onPageLoad();
		initViews();
		
		loadGrades(titleKey);
	}
	
	/**
	 * The key argument is passed straight through as the dictionary group code.
	 */
	public void loadGrades(String key)
	{
		LoadingDialogUtil.acquire(SelectGradeActivity.this, getString(R.string.loading));
		DoctorApi.getDictListByGroupCode(key, new GradeListCallback(this));
	}

	public void onPageLoad()
	{
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.llBack:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_select_grade);
		initData();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
