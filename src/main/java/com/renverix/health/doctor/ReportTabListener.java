/*
 * Click handler for the report tab. When reportLoaded is false and the tab is checked, it sets
 * reportLayout loading and resets its filter; otherwise it clears reportLoaded instead of
 * reloading.
 */
package com.renverix.health.doctor;

import android.view.View;

class ReportTabListener implements View.OnClickListener {
	final MyDoActivity activity;

	ReportTabListener(MyDoActivity myDoActivity) {
		activity = myDoActivity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.reportLoaded && activity.reportRadio.isChecked()) {
			System.out.println("按了rbCheckUser");
			activity.reportLayout.loading = true;
			activity.reportLayout.resetFilter();
		} else {
			activity.reportLoaded = false;
		}
	}
}
