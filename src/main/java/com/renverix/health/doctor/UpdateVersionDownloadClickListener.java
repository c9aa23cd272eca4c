/*
 * Download button handler that starts the DownFile service with the version's download url under
 * "url", then finishes UpdateVersionActivity.
 */
package com.renverix.health.doctor;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.util.DownFile;

class UpdateVersionDownloadClickListener implements View.OnClickListener {
	final UpdateVersionActivity activity;

	UpdateVersionDownloadClickListener(UpdateVersionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, DownFile.class);
		// versionInfo must be non-null here, since its url is read without a check.
		intent.putExtra("url", activity.versionInfo.url);
		activity.startService(intent);
		activity.finish();
	}
}
