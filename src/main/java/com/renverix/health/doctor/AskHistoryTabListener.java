/*
 * Click handler for the ask-history tab. When listMode is false and the tab is checked, it sets
 * showLoading and resets the filters; otherwise it only clears listMode.
 */
package com.renverix.health.doctor;

import android.view.View;

class AskHistoryTabListener implements View.OnClickListener {
	final MyDoActivity activity;

	AskHistoryTabListener(MyDoActivity myDoActivity) {
		activity = myDoActivity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.listMode && activity.askHistoryRadio.isChecked()) {
			System.out.println("按了rbAskHistroy");
			activity.showLoading = true;
			activity.resetFilters();
		} else {
			activity.listMode = false;
		}
	}
}
