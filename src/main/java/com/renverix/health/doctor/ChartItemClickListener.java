/*
 * Opens ChartViewActivity on a double tap of a chart item, passing the chat screen's bloodInfos
 * list and the tapped position; single taps do nothing.
 */
package com.renverix.health.doctor;

import android.content.Intent;

import com.renverix.health.doctor.view.TapListener;

class ChartItemClickListener implements TapListener {
	final DoctorChatActivity activity;

	ChartItemClickListener(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleTap() {
	}

	@Override
	public void onDoubleTap(int position) {
		// The Intent is kept in the activity's launchIntent field, replacing any earlier one.
		activity.launchIntent = new Intent();
		activity.launchIntent.setClass(activity, ChartViewActivity.class);
		activity.launchIntent.putExtra("listInfo", activity.bloodInfos);
		activity.launchIntent.putExtra("position", position);
		activity.startActivity(activity.launchIntent);
	}
}
