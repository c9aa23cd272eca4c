/*
 * On a double tap of a report chart, opens ChartViewActivity with EditReportActivity's
 * bloodInfoList and the tapped position; single taps are ignored.
 */
package com.renverix.health.doctor;

import android.content.Intent;

import com.renverix.health.doctor.view.TapListener;

class ReportChartClickListener implements TapListener {
	final EditReportActivity activity;

	ReportChartClickListener(EditReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleTap() {
	}

	@Override
	public void onDoubleTap(int position) {
		// The new Intent replaces the activity's intent field.
		activity.intent = new Intent();
		activity.intent.setClass(activity, ChartViewActivity.class);
		activity.intent.putExtra("listInfo", activity.bloodInfoList);
		activity.intent.putExtra("position", position);
		activity.startActivity(activity.intent);
	}
}
