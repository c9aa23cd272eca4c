/*
 * Shows a fixed list of hospitals, departments or doctor titles, chosen by the int extra
 * "selectType" (1, 2 or 3), and sets the header to match. onCreate reads the logged-in phone
 * number, fills the list in initData, and only then builds the views, so the adapter is created
 * over an already filled list. Taps go to SelectDataItemClickListener, which receives this
 * activity. Any other selectType value, including a missing extra, leaves the list empty and the
 * header as the layout defines it.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.StringListAdapter;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;

import java.util.ArrayList;
import java.util.List;

public class SelectDataActivity extends Activity implements View.OnClickListener
{
	private LinearLayout backLayout;
	private TextView titleText;
	private ListView listView;
	private StringListAdapter adapter;

	/**
	 * Filled by one of the fill methods before the adapter exists, so no change notification is
	 * needed for the first display.
	 */
	List<String> items = new ArrayList<String>();
	private PrefsManager appHelper;	
	private String accountId = "";

	/**
	 * Set from the intent in initData; getIntExtra yields 0 when the extra is absent, and 0
	 * matches none of the three types.
	 */
	int selectType = 0;
	private final int typeHospital = 1;
	private final int typeDept = 2;
	private final int typeTitle = 3;

	Intent intent = null;

	private void bindListeners()
	{
		backLayout.setOnClickListener(this);
		listView.setOnItemClickListener(new SelectDataItemClickListener(this));
	}

	/**
	 * 初始化组件
	 */
	private void initViews()
	{
		appHelper = PrefsManager.getInstance(this);
		backLayout = (LinearLayout) findViewById(R.id.llBack);
		titleText = (TextView) findViewById(R.id.tvTitle);
		adapter = new StringListAdapter(this, items);

		listView = (ListView)findViewById(R.id.listview);
		listView.setAdapter(adapter);
		// Uses the same three constants as initData, so the header always agrees with the list
		// that was filled.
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

	public void initData()
	{
		// Must run before initViews, which reads selectType to choose the header text.
		selectType = getIntent().getIntExtra("selectType", 0);

		if (selectType == typeHospital)
		{
			fillHospitals();

		} else if (selectType == typeDept)
		{
			fillDepartments();

		} else if (selectType == typeTitle)
		{
			fillTitles();
		}
	}

	
	/**
	 * 填充默认医院
	 */
	public void fillHospitals()
	{
		// Clearing first means a repeated call replaces the six hospital entries instead of
		// appending a second copy.
		items.clear();
		String hospitalName = new String("温州医院");
		items.add(hospitalName);

		hospitalName = new String("温州民办医院");
		items.add(hospitalName);

		hospitalName = new String("温州总医院");
		items.add(hospitalName);

		hospitalName = new String("杭州医院");
		items.add(hospitalName);

		hospitalName = new String("嘉兴医院");
		items.add(hospitalName);

		hospitalName = new String("绍兴医院");
		items.add(hospitalName);
	}
	
	/**
	 * 默认科室集合
	 */
	public void fillDepartments()
	{
		// Same clear-then-add pattern as fillHospitals, giving six department entries.
		items.clear();
		String deptName = new String("妇产科");
		items.add(deptName);

		deptName = new String("肛肠科");
		items.add(deptName);

		deptName = new String("骨科");
		items.add(deptName);

		deptName = new String("泌尿科");
		items.add(deptName);

		deptName = new String("内科");
		items.add(deptName);

		deptName = new String("外科");
		items.add(deptName);
	}

	
	/**
	 * 默认职称
	 */
	public void fillTitles()
	{
		// Four title entries, in the order shown to the user.
		items.clear();
		String title = new String("住院医师");
		items.add(title);

		title = new String("助理医师");
		items.add(title);

		title = new String("主治医师");
		items.add(title);

		title = new String("主任医师");
		items.add(title);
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
		setContentView(R.layout.register_select_page);

		accountId = LoginInfo2.getPhoneNum(this);
		// initData has to come before initViews so the items and selectType are ready when the
		// adapter and header are set up.
		initData();
		initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
