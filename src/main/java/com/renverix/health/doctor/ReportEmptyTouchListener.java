/*
 * A touch listener for the report screen that returns false for every event, so it consumes
 * nothing and the view's own handling proceeds.
 */
package com.renverix.health.doctor;

import android.view.MotionEvent;
import android.view.View;

class ReportEmptyTouchListener implements View.OnTouchListener {
	final EditReportActivity activity;

	ReportEmptyTouchListener(EditReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
