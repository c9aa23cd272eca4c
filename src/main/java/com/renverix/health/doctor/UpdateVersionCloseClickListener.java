/*
 * Close button handler for UpdateVersionActivity that decides from versionInfo and its isForce
 * value whether the tap finishes the screen.
 */
package com.renverix.health.doctor;

import android.view.View;

class UpdateVersionCloseClickListener implements View.OnClickListener {
	final UpdateVersionActivity activity;

	UpdateVersionCloseClickListener(UpdateVersionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// isForce must be non-null whenever versionInfo is set, because equals is called on it.
		if (activity.versionInfo != null) {
			// An isForce of "2" keeps the screen open
			if (!activity.versionInfo.isForce.equals("2")) {
				// Both "1" and any other value except "2" reach finish().
				if (activity.versionInfo.isForce.equals("1")) {
					activity.finish();
				} else {
					activity.finish();
				}
			}
		} else {
			activity.finish();
		}
	}
}
