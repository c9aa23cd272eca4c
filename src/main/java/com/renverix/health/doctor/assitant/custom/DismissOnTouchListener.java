/*
 * Touch listener that closes a chart popup on any touch event and consumes it by returning true,
 * so the touched view does no further handling; the chart is kept only as a field.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.MotionEvent;
import android.view.View;

import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;


class DismissOnTouchListener implements View.OnTouchListener {
    final PedometerChart chart;
    private final ChartPopupWindow popup;

    DismissOnTouchListener(PedometerChart chart, ChartPopupWindow popup) {
        this.chart = chart;
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        this.popup.dismiss();
        return true;
    }
}
