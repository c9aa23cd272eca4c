/*
 * On every touch event of the view it is set on, dismisses the given ChartPopupWindow and returns
 * true, so the view does no further handling of that event.
 */
package com.renverix.health.doctor.assistant.chart;

import android.view.MotionEvent;
import android.view.View;


class DismissOnTouchListener implements View.OnTouchListener {

	private final ChartPopupWindow popup;
	final BloodSugarChart chart;

	DismissOnTouchListener(BloodSugarChart chart, ChartPopupWindow popup) {
		this.chart = chart;
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View thisView, MotionEvent event) {
		this.popup.dismiss();
		return true;
	}
}
