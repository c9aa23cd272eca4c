/*
 * Switches the report screen from the voice loading panel to the recording panel unless tooShort
 * is set; in that case both panels are left as they are.
 */
package com.renverix.health.doctor;

import android.view.View;

class ShowReportHintRunnable implements Runnable {
	final EditReportActivity activity;

	ShowReportHintRunnable(EditReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(!activity.tooShort) {        //录音持续时间高于限定时长，显示正在录音
			activity.voiceLoadingLayout.setVisibility(View.GONE);
			activity.voiceRecordingLayout.setVisibility(View.VISIBLE);
		}
	}
}
