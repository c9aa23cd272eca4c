/*
 * Header view that shows four blood counts (normal, high, low and uploaded) and turns taps on its
 * four sections into type codes for a BloodPressureTypeListener. setupView inflates the layout,
 * binds the text views, stores the listener and registers this view as the click handler for each
 * section. loadData then sends a request with this view as its callback, so onSuccess or onError
 * fills in the counts. initView inflates and binds the text views only, with no click handling and
 * no listener.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfo;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.util.api.ResultCallback;

public class BloodPressureHeadView2 extends LinearLayout implements
		OnClickListener, ResultCallback<AssistantBloodInfo> {

	private TextView normalTimesText;
	private TextView highTimesText;
	private TextView lowTimesText;
	private TextView uploadTimesText;
	private BloodPressureTypeListener listener;

	private LinearLayout normalLayout, highLayout, lowLayout, totalLayout;

	public BloodPressureHeadView2(Context context) {
		super(context);
	}

	/**
	 * The int page goes out as a string, for example 2 becomes "2"; the reply arrives on this
	 * view's onSuccess or onError.
	 */
	public RequestHandle loadData(String tel, int page, String name,
			String startTime) {
		return HealthDataApi.getBloodSugarCountInfo(tel, page + "", name,
				startTime, this);
	}

	/**
	 * Binds the count texts only; a view set up this way shows counts but reacts to no section
	 * taps.
	 */
	public void initView(Activity activity) {
		View rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.layout_blood_pressure_head, this);
		normalTimesText = (TextView) rootView
				.findViewById(R.id.tvBloodNormalTimes);
		highTimesText = (TextView) rootView.findViewById(R.id.tvBloodHighTimes);
		lowTimesText = (TextView) rootView.findViewById(R.id.tvBloodLowTimes);
		uploadTimesText = (TextView) rootView
				.findViewById(R.id.tvBloodUploadTimes);
	}

	public void setupView(Activity activity, BloodPressureTypeListener listener) {
		this.listener = listener;
		View rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.layout_blood_pressure_head, this);
		normalTimesText = (TextView) rootView
				.findViewById(R.id.tvBloodNormalTimes);
		highTimesText = (TextView) rootView.findViewById(R.id.tvBloodHighTimes);
		lowTimesText = (TextView) rootView.findViewById(R.id.tvBloodLowTimes);
		uploadTimesText = (TextView) rootView
				.findViewById(R.id.tvBloodUploadTimes);

		normalLayout = (LinearLayout) rootView.findViewById(R.id.lylayout);
		highLayout = (LinearLayout) rootView.findViewById(R.id.lyBloodHigh);
		lowLayout = (LinearLayout) rootView.findViewById(R.id.lyBloodLow);
		totalLayout = (LinearLayout) rootView.findViewById(R.id.lyTotal);

		normalLayout.setOnClickListener(this);
		highLayout.setOnClickListener(this);
		lowLayout.setOnClickListener(this);
		totalLayout.setOnClickListener(this);
	}

	@Override
	public void onSuccess(AssistantBloodInfo result) {
		// A null result keeps the counts already on screen.
		if (result != null) {
			normalTimesText.setText(result.normal);
			highTimesText.setText(result.maxCount);
			lowTimesText.setText(result.minCount);
			uploadTimesText.setText(result.upLoad);
		}
	}

	@Override
	public void onError(ApiError error) {
		Log.i("onError", "失败 ——> " + error.getMessage());
		normalTimesText.setText("0");
		highTimesText.setText("0");
		lowTimesText.setText("0");
		uploadTimesText.setText("0");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lylayout:
			listener.onTypeSelected("1");
			break;
		case R.id.lyBloodHigh:
			listener.onTypeSelected("3");
			break;
		case R.id.lyBloodLow:
			listener.onTypeSelected("2");
			break;
		case R.id.lyTotal:
			listener.onTypeSelected("0");
			break;
		}
	}

}
