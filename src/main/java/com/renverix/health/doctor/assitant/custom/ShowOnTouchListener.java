/*
 * Touch listener that opens the chart popup anchored to the touched view and consumes every touch;
 * the chart reference is only stored.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.MotionEvent;
import android.view.View;

import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;


class ShowOnTouchListener implements View.OnTouchListener {
    final PedometerChart chart;
    private final ChartPopupWindow popup;

    ShowOnTouchListener(PedometerChart chart, ChartPopupWindow popWindow) {
        this.chart = chart;
        this.popup = popWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // 48 is Gravity.TOP, used here with zero x and y offsets.
        this.popup.showAtLocation(v, 48, 0, 0);
        return true;
    }
}
