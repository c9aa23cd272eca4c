/*
 * Touch listener that, on every touch event, shows the chart popup at Gravity.TOP with no offset
 * in the touched view's window. It returns true to consume the event.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;


class BloodPressurePopupShowListener implements View.OnTouchListener {

	private final ChartPopupWindow popup;
	final BloodPressureChart chart;

	BloodPressurePopupShowListener(BloodPressureChart bloodPressureChart,
			ChartPopupWindow popup) {
		this.chart = bloodPressureChart;
		this.popup = popup;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		popup.showAtLocation(v, Gravity.TOP, 0, 0);
		return true;
	}
	
}
