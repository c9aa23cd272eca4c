/*
 * Shows four reading counts in a header and reports which row was tapped. The layout is inflated
 * into this view by inflateView or setupView, and only setupView stores the listener and makes the
 * rows clickable. fetchHeadInfo sends the request with this view as callback, and onSuccess or
 * onError fill the counts, so one of the inflate methods must run before a result arrives.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.assitant.bean.AssistantBloodInfo;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.HealthDataApi;
import com.renverix.health.doctor.util.api.RequestHandle;
import com.renverix.health.doctor.util.api.ResultCallback;

public class BloodPressureHeadView extends LinearLayout implements
		View.OnClickListener, ResultCallback<AssistantBloodInfo> {

	private TextView normalTimesView;
	private TextView lowTimesView;
	private TextView highTimesView;
	private TextView uploadTimesView;
	private LinearLayout highRow;
	private LinearLayout lowRow;
	private LinearLayout lytLayout;
	private LinearLayout totalRow;
	private StringSelectListener listener;

	public BloodPressureHeadView(Context context) {
		super(context);
	}

	public BloodPressureHeadView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	/**
	 * Converts startTime and interval to decimal strings, so 7 becomes "7", and passes this view
	 * as the callback.
	 */
	public RequestHandle fetchHeadInfo(String deviceNumber, int startTime,
			String endTime, String sortTime, int interval, String type) {
		return HealthDataApi.getBloodPressureCountInfo(deviceNumber,
				String.valueOf(startTime), endTime, sortTime,
				String.valueOf(interval), type, this);
	}

	public void inflateView(Activity activity) {
		// inflate with a root attaches the layout to this view and returns the root, so myview is
		// this view itself. The activity parameter is not used.
		View myview = LayoutInflater.from(this.getContext()).inflate(
				R.layout.layout_blood_pressure_head, this);
		normalTimesView = (TextView) myview
				.findViewById(R.id.tvBloodNormalTimes);
		highTimesView = (TextView) myview.findViewById(R.id.tvBloodHighTimes);
		lowTimesView = (TextView) myview.findViewById(R.id.tvBloodLowTimes);
		uploadTimesView = (TextView) myview
				.findViewById(R.id.tvBloodUploadTimes);
	}

	public void setupView(Activity activity, StringSelectListener listener) {
		this.listener = listener;
		View myview = LayoutInflater.from(this.getContext()).inflate(
				R.layout.layout_blood_pressure_head, this);
		normalTimesView = (TextView) myview
				.findViewById(R.id.tvBloodNormalTimes);
		highTimesView = (TextView) myview.findViewById(R.id.tvBloodHighTimes);
		lowTimesView = (TextView) myview.findViewById(R.id.tvBloodLowTimes);
		uploadTimesView = (TextView) myview
				.findViewById(R.id.tvBloodUploadTimes);

		lytLayout = (LinearLayout) myview.findViewById(R.id.lylayout);
		highRow = (LinearLayout) myview.findViewById(R.id.lyBloodHigh);
		lowRow = (LinearLayout) myview.findViewById(R.id.lyBloodLow);
		totalRow = (LinearLayout) myview.findViewById(R.id.lyTotal);
		// Each row is routed to onClick, which needs listener to be set, as it is just above.
		lytLayout.setOnClickListener(this);
		highRow.setOnClickListener(this);
		lowRow.setOnClickListener(this);
		totalRow.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		
	    // Maps each row to a code for the listener: lylayout "1", lyBloodHigh "3", lyBloodLow "2",
	    // lyTotal "0". Any other id is ignored.
	    switch (view.getId()) {
		
	    case R.id.lylayout:
			listener.onSelected("1");
			break;
		case R.id.lyBloodHigh:
			listener.onSelected("3");
			break;
		case R.id.lyBloodLow:
			listener.onSelected("2");
			break;
		case R.id.lyTotal:
			listener.onSelected("0");
			break;

		}
		
		
	}
	
	
	

	@Override
	public void onSuccess(AssistantBloodInfo result) {
		// A null result leaves the previous counts in place. The four fields are shown as given,
		// with no parsing.
		if (result != null) {
			normalTimesView.setText(result.normal);
			highTimesView.setText(result.maxCount);
			lowTimesView.setText(result.minCount);
			uploadTimesView.setText(result.upLoad);
		}
	}

	@Override
	public void onError(ApiError error) {
		Log.i("onError", "失败 ——> " + error.getMessage());
		// On failure all four counts read "0" rather than keeping older values.
		normalTimesView.setText("0");
		highTimesView.setText("0");
		lowTimesView.setText("0");
		uploadTimesView.setText("0");
	}
}
