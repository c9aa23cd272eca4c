/*
 * Touch listener that dismisses the chart popup on any touch event. It returns true, which
 * consumes the event so the touched view's own touch handling does not run.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.MotionEvent;
import android.view.View;

import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;


class BloodPressurePopupDismissListener implements View.OnTouchListener {

	private final ChartPopupWindow popup;
	final BloodPressureChart chart;

	BloodPressurePopupDismissListener(BloodPressureChart bloodPressureChart,
			ChartPopupWindow popup) {
		this.chart = bloodPressureChart;
		this.popup = popup;
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		popup.dismiss();
		return true;
	}

}
