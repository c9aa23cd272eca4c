/*
 * Lists departments fetched with DoctorApi.getGbDeptList in a LazyListView, starting from parent
 * id "0". onCreate reads the intent extras, builds the views, then requests the list behind a
 * loading dialog; the response goes to DeptListCallback and taps go to
 * SelectDeptItemClickListener, each receiving this activity. The activity registers itself as the
 * list's scroll-bottom listener through Dismissable, but its dismiss method has an empty body, so
 * reaching the bottom requests nothing more. The header text follows the "selectType" extra the
 * same way as the other selection screens.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.DeptAdapter;
import com.renverix.health.doctor.bean.DeptGBInfo;
import com.renverix.health.doctor.bean.DeptInfo;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class SelectDeptActivity extends Activity implements View.OnClickListener, Dismissable 
{
	private LinearLayout backLayout;
	private TextView titleText;
	private LazyListView listView;
	DeptAdapter adapter;
	private LinearLayout noDataLayout;
	
	/**
	 * The adapter is built over this list of DeptGBInfo entries, kept apart from the DeptInfo list
	 * below.
	 */
	List<DeptGBInfo> deptGroups = new ArrayList<DeptGBInfo>();
	private List<DeptInfo> depts = new ArrayList<DeptInfo>();
	private PrefsManager appHelper;	
	private String accountId = "";

	private int selectType = 0;
	private final int typeHospital = 1;
	private final int typeDept = 2;
	private final int typeTitle = 3;

	Intent intent = null;
	
	private int pageSize = 50;
	private int pageNumber = 1;
	private int pageStart = 2;
	
	private String provinceId = "";
	private String cityId = "";
	private String hospitalId = "";

	private void bindListeners()
	{
		backLayout.setOnClickListener(this);
		listView.setOnScrollBottomListener(this);
		listView.setOnItemClickListener(new SelectDeptItemClickListener(this));
	}

	/**
	 * 初始化组件
	 */
	private void initViews()
	{
		appHelper = PrefsManager.getInstance(this);
		backLayout = (LinearLayout) findViewById(R.id.llBack);
		titleText = (TextView) findViewById(R.id.tvTitle);
		adapter = new DeptAdapter(this, deptGroups);
		// Found by the framework id android.R.id.list, so the layout must give its LazyListView
		// that id.
		listView = (LazyListView)findViewById(android.R.id.list);
		noDataLayout = (LinearLayout)findViewById(R.id.layoutNoBloodDate);
		listView.setAdapter(adapter);
		if (selectType == typeHospital)
		{
			titleText.setText("选择医院");

		} else if (selectType == typeDept)
		{
			titleText.setText("选择科室");

		} else if (selectType == typeTitle)
		{
			titleText.setText("选择职称");
		}

		bindListeners();
	}

	public void readIntentExtras()
	{		
		// A missing selectType extra gives 0, which leaves the header as defined in the layout.
		selectType = getIntent().getIntExtra("selectType", 0);
		cityId = getIntent().getStringExtra("cityId");
		provinceId = getIntent().getStringExtra("provinceId");
		hospitalId = getIntent().getStringExtra("hospitalId");
	}
	
	public void loadDepartments(String parentId)
	{
		LoadingDialogUtil.acquire(SelectDeptActivity.this, getString(R.string.loading));
		// The callback receives this activity; the loading dialog acquired above is not released
		// in this method.
		DoctorApi.getGbDeptList(parentId, new DeptListCallback(this));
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
		setContentView(R.layout.register_select_dept);
		accountId = LoginInfo2.getPhoneNum(this);
		readIntentExtras();
		initViews();
		// The first request always uses "0" as parentId, whatever ids arrived in the intent.
		loadDepartments("0");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Called when the list is scrolled to the bottom; the body is empty, so no further page is
	 * requested.
	 */
	@Override
	public void dismiss() {
	}
}
