/*
 * Click handler for the extreme tab. When extremeLoaded is false and the tab is checked, it sets
 * exceptionLayout loading and resets its filter; otherwise it clears extremeLoaded and skips that
 * reload.
 */
package com.renverix.health.doctor;

import android.view.View;

class ExtremeTabListener implements View.OnClickListener {
	final MyDoActivity activity;

	ExtremeTabListener(MyDoActivity myDoActivity) {
		activity = myDoActivity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.extremeLoaded && activity.extremeRadio.isChecked()) {
			System.out.println("按了rbExtreme");
			activity.exceptionLayout.loading = true;
			activity.exceptionLayout.resetFilter();
		} else {
			activity.extremeLoaded = false;
		}
	}
}
