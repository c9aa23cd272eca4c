/*
 * Click handler for the check-user tab. When checkUserLoaded is false and the tab is checked, it
 * reloads userCheckLayout with loading set; otherwise it clears checkUserLoaded, so a true flag
 * skips one reload.
 */
package com.renverix.health.doctor;

import android.view.View;

class CheckUserTabListener implements View.OnClickListener {
	final MyDoActivity activity;

	CheckUserTabListener(MyDoActivity myDoActivity) {
		activity = myDoActivity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.checkUserLoaded && activity.checkUserRadio.isChecked()) {
			System.out.println("按了rbCheckUser");
			activity.userCheckLayout.loading = true;
			activity.userCheckLayout.reload();
		} else {
			activity.checkUserLoaded = false;
		}
	}
}
