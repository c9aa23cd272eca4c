/*
 * Lets the logged-in doctor choose between two service modes, shown by which of two check icons is
 * visible, and saves the choice by resubmitting the doctor's whole profile. initData reads the
 * doctor id, binds the views, and fetches the profile through getDoctorInfo with
 * DoctorInfoCallback2. Tapping a row only swaps the icons, so icon visibility is the sole
 * selection state. Save turns that state into "0" or "1" and calls editDoctorInfo with every other
 * field copied from doctorInfo, so nothing is sent until doctorInfo has been set.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renverix.health.doctor.bean.DoctorInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.api.DoctorApi;

import java.io.File;

public class ServiceRightActivity extends Activity implements View.OnClickListener
{
	private ImageView allIcon;
	private ImageView checkIcon;
	private RelativeLayout allLayout;
	private RelativeLayout checkLayout;
	private Button saveButton;
	
	/**
	 * Stays null until set from outside this class; while it is null, the save button does
	 * nothing.
	 */
	DoctorInfo doctorInfo = null;
	private String doctorId = "";
	
	/**
	 * Turns null into "" so those profile fields are sent as empty strings rather than null.
	 */
	public String orEmpty(String text)
	{
		return (text == null ? "" : text);
	}
	
	public void initData()
	{
		doctorId = LoginInfo2.getDrId(this);
		
		initViews();
		loadDoctor(doctorId);
	}
	
	/**
	 * 显示服务权限
	 * @param doc
	 */
	public void showServerPowerState(DoctorInfo doc)
	{
		// A null profile selects the all row; otherwise a serverPower of "0" selects the all row
		// and any other value selects the check row.
		if(doc != null)
		{
			if(doc.serverPower.equals("0"))
			{
				allIcon.setVisibility(View.VISIBLE);
				checkIcon.setVisibility(View.GONE);
			}
			else
			{
				allIcon.setVisibility(View.GONE);
				checkIcon.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			allIcon.setVisibility(View.VISIBLE);
			checkIcon.setVisibility(View.GONE);
		}
	}
	
	public void saveDoctor(String drId, String hospitalId, String hospitalName, String gbDeptId, String provinceId, String cityId, String realName, String nickName, String sex, 
							File headIcon, File jobIcon, File candIcon, String mobileNum, String email, String college, String edu, 
							String intro, String expert, String illness, String grade, String physicEdu, String result, String greeting, 
							String freeState, String freeNum, String serviceState, String authState, String authReason)
	{
		LoadingDialogUtil.acquire(ServiceRightActivity.this, getString(R.string.loading));
		
		// The three image slots are passed as null here, so this call carries only the text
		// fields; the result goes to ServiceRightCallback.
		DoctorApi.editDoctorInfo(drId, hospitalId, hospitalName, gbDeptId, provinceId, cityId, realName, nickName, sex, 
								null, null, null, 
								mobileNum, email, college, edu, 
								intro, expert, illness, grade, physicEdu, result, greeting, 
								freeState, freeNum, serviceState, authState, authReason, new ServiceRightCallback(this));
	}
	
	public void initViews()
	{
		allIcon = (ImageView) findViewById(R.id.ivAll);
		checkIcon = (ImageView) findViewById(R.id.ivCheck);
		allLayout = (RelativeLayout) findViewById(R.id.rlAll);
		checkLayout = (RelativeLayout) findViewById(R.id.rlCheck);
		saveButton = (Button) findViewById(R.id.btnSave);
		
		bindListeners();
	}
	
	public void loadDoctor(String drId)
	{
		// Fetches the current profile; the loading dialog is acquired here and the callback
		// receives this activity.
		LoadingDialogUtil.acquire(ServiceRightActivity.this, getString(R.string.loading));
		DoctorApi.getDoctorInfo(drId, new DoctorInfoCallback2(this));
	}
	
	public void bindListeners()
	{
		allLayout.setOnClickListener(this);
		checkLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.rlAll:
			allIcon.setVisibility(View.VISIBLE);
			checkIcon.setVisibility(View.GONE);
			break;
			
		case R.id.rlCheck:
			allIcon.setVisibility(View.GONE);
			checkIcon.setVisibility(View.VISIBLE);
			break;
			
		case R.id.btnSave:
			// Reads the selection back from the icons: the rows' click handlers keep exactly one
			// of the two visible.
			int allVisible = allIcon.getVisibility();
			// Example: with the all icon visible the value is "0", with the check icon visible it
			// is "1". It is passed in the serviceState position of saveDoctor, while
			// doctorInfo.isFree fills the freeState position.
			String freeState = (allVisible == View.VISIBLE ? "0" : "1");
			
			if(doctorInfo != null)
			{
				// drId, hospitalId, hospitalName, gbDeptId and email are passed without orEmpty,
				// so they go out as whatever doctorInfo holds, null included.
				saveDoctor(doctorInfo.drId, doctorInfo.hospitalId, doctorInfo.hospitalName, doctorInfo.gbDeptId, orEmpty(doctorInfo.provinceId), orEmpty(doctorInfo.cityId), orEmpty(doctorInfo.name), orEmpty(doctorInfo.nickname), orEmpty(doctorInfo.sex), 
						null, null, null, 
						orEmpty(doctorInfo.mobile), doctorInfo.email, orEmpty(doctorInfo.college), orEmpty(doctorInfo.edu), 
						orEmpty(doctorInfo.introduction), orEmpty(doctorInfo.expert), orEmpty(doctorInfo.illness), orEmpty(doctorInfo.grade), orEmpty(doctorInfo.physicEdu), orEmpty(doctorInfo.studyResult), orEmpty(doctorInfo.greeting), 
						orEmpty(doctorInfo.isFree), orEmpty(doctorInfo.freeReplyCount), orEmpty(freeState), orEmpty(doctorInfo.status), orEmpty(doctorInfo.reason));	
			}
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_right_page);
		
		initData();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
