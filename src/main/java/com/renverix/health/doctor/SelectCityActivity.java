/*
 * Shows the cities of the province passed in by the caller and relays a chosen city back to that
 * caller. onCreate sets the layout, then initData reads the intent extras, builds the views, and
 * requests the area tree for provinceId behind a loading dialog. The response goes to
 * ProvinceListCallback and list taps go to SelectCityItemClickListener; both receive this
 * activity. When a child screen started with code 1001 returns a "city" extra, this activity puts
 * it in its own result and finishes.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.health.doctor.adapter.ProvinceAdapter;
import com.renverix.health.doctor.bean.ProvinceInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.PrefsManager;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends Activity implements View.OnClickListener
{
	private LinearLayout backLayout;
	private TextView provinceText;
	private ListView listView;
	ProvinceAdapter adapter;
	LinearLayout noDataLayout;
	/**
	 * The list handed to ProvinceAdapter in initViews, so the adapter and any code filling this
	 * field work on the same list object.
	 */
	List<ProvinceInfo> provinces = new ArrayList<ProvinceInfo>();

	private PrefsManager appHelper;	
	private String drId = "";

	private int pageIndex = 0;

	private final int hospitalType = 1;
	private final int deptType = 2;
	private final int gradeType = 3;
	private final int pageType = 4;
	/**
	 * Only results arriving with this request code are forwarded, so the child screen must be
	 * started with the same value.
	 */
	private final int requestCityCode = 1001;
	Intent intent = null;
	String provinceId = "";
	private String provinceName = "";

	private void bindListeners()
	{
		backLayout.setOnClickListener(this);
		listView.setOnItemClickListener(new SelectCityItemClickListener(this));
	}

	private void initViews()
	{
		appHelper = PrefsManager.getInstance(this);
		backLayout = (LinearLayout)findViewById(R.id.llBack);
		provinceText = (TextView) findViewById(R.id.tvProvince);
		// provinceName is only set by readIntentExtras, which initData runs before initViews, so
		// the title already holds the caller's value here.
		provinceText.setText(provinceName);
		noDataLayout = (LinearLayout)findViewById(R.id.layoutNoBloodDate);

		adapter = new ProvinceAdapter(this, provinces);
		listView = (ListView)findViewById(R.id.listview);
		listView.setAdapter(adapter);
		bindListeners();
	}

	public void initData()
	{
		// The order matters: initViews reads provinceName, and loadCities needs provinceId, so
		// both extras must be read first.
		readIntentExtras();
		initViews();
		loadCities(provinceId);
	}

	public void loadCities(String areaId)
	{
		LoadingDialogUtil.acquire(SelectCityActivity.this, getString(R.string.loading));
		DoctorApi.getAreaTree(areaId,"0", new ProvinceListCallback(SelectCityActivity.this));
	}

	public void readIntentExtras()
	{
		drId = getIntent().getStringExtra("drId");
		provinceId = getIntent().getStringExtra("provinceId");
		System.out.println("provinceId = " + provinceId);
		// The extra is looked up under the key exactly as spelled here, so the caller must use
		// that same key.
		provinceName = getIntent().getStringExtra("proviceName");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The null check on data comes first so the getStringExtra calls never run on a missing
		// intent; a cancelled or empty result leaves this screen open.
		if ((data != null) && (requestCode == requestCityCode) && (resultCode == RESULT_OK) && (data.getStringExtra("city") != null))
		{
			Intent intent = new Intent();
			intent.putExtra("city", data.getStringExtra("city"));
			setResult(RESULT_OK, intent);
			finish();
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
		setContentView(R.layout.register_select_city);
		initData();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
