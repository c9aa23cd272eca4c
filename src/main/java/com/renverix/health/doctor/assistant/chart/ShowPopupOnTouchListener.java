/*
 * On every touch event, including moves, calls showAtLocation on the popup anchored to the touched
 * view at Gravity.TOP with zero offsets, and returns true to consume the event.
 */
package com.renverix.health.doctor.assistant.chart;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;


class ShowPopupOnTouchListener implements View.OnTouchListener {

	private final ChartPopupWindow popup;
	final BloodSugarChart chart;

	ShowPopupOnTouchListener(BloodSugarChart chart, ChartPopupWindow popup) {
		this.chart = chart;
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View thisView, MotionEvent event) {
		popup.showAtLocation(thisView, Gravity.TOP, 0, 0);
		return true;
	}

}
