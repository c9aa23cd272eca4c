/*
 * Pages through the hospital list for the province and city given in the intent, 40 hospitals per
 * request. onCreate reads the extras, builds the views and requests page 1 with an empty keyword
 * behind a loading dialog. When the LazyListView reports its bottom it calls dismiss, which asks
 * for the next page while pageCount is greater than pageNumber. Responses go to
 * HospitalListCallback and taps to SelectHospitalItemClickListener, each receiving this activity.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.HospitalAdapter;
import com.renverix.health.doctor.bean.HospitalInfo;
import com.renverix.health.doctor.util.Dismissable;
import com.renverix.health.doctor.util.LazyListView;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class SelectHospitalActivity extends Activity implements View.OnClickListener,Dismissable  
{
	private LinearLayout backLayout;
	private TextView titleText;
	private LazyListView listView;
	HospitalAdapter adapter;
	List<HospitalInfo> hospitals = new ArrayList<HospitalInfo>();
	private PrefsManager appHelper;	
	LinearLayout noDataLayout;
	/**
	 * Sent as the page size on every request, first page and later pages alike.
	 */
	private int pageSize = 40;
	int pageNumber = 1;
	/**
	 * Starts at 2 so that one scroll to the bottom can fetch page 2; with it unchanged, page 2 is
	 * the last one requested.
	 */
	int pageCount = 2;
	private String accountId = "";
	private int totalCount = 0;

	private final int typeA = 1;
	private final int typeB = 2;
	private final int typeC = 3;

	Intent intent = null;
	
	private String provinceId = "";
	private String cityId = "";
	private String keyword = "";
	
	private void bindListeners()
	{
		backLayout.setOnClickListener(this);
		listView.setOnScrollBottomListener(this);
		listView.setOnItemClickListener(new SelectHospitalItemClickListener(this));
	}

	/**
	 * 初始化组件
	 */
	private void initViews()
	{
		appHelper = PrefsManager.getInstance(this);
		backLayout = (LinearLayout) findViewById(R.id.llBack);
		titleText = (TextView) findViewById(R.id.tvTitle);
		noDataLayout = (LinearLayout)findViewById(R.id.layoutNoBloodDate);

		adapter = new HospitalAdapter(this, hospitals);
		listView = (LazyListView)findViewById(android.R.id.list);
		listView.setAdapter(adapter);

		titleText.setText("选择医院");

		bindListeners();
	}

	public void readIntentExtras()
	{
		provinceId = getIntent().getStringExtra("provinceId");
		cityId = getIntent().getStringExtra("cityId");
	}
	
	public void loadHospitals(String provinceId, String cityId, String keyword, int pageNumber, int pageSize)
	{
		LoadingDialogUtil.acquire(SelectHospitalActivity.this, getString(R.string.loading));
		
		// Page number and size go to the API as strings; the first call sends "1" and "40".
		DoctorApi.getHospitalList(provinceId, cityId, keyword, String.valueOf(pageNumber),String.valueOf(pageSize), new HospitalListCallback(this));
	}
	
	@Override
	public void dismiss()
	{
		// Worked case: pageNumber 1 and pageCount 2 pass the check and page 2 is loaded; the next
		// bottom event finds 2 > 2 false and stops.
		if(pageCount > pageNumber)
		{
			// Incremented before the request so the call carries the new page number.
			pageNumber ++;
			loadHospitals(provinceId, cityId, keyword, pageNumber, pageSize);
		}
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
		setContentView(R.layout.register_select_hospital);
		accountId = LoginInfo2.getPhoneNum(this);
		readIntentExtras();
		initViews();
		// keyword is still the empty string here, so the first page is requested without a search
		// term.
		loadHospitals(provinceId, cityId, keyword, pageNumber, pageSize);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

}
