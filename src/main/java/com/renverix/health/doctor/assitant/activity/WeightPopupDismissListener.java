/*
 * Touch listener that closes a chart popup for WeightDataActivity on any touch event, returning
 * true so the event is consumed and not passed on.
 */
package com.renverix.health.doctor.assitant.activity;

import android.view.MotionEvent;
import android.view.View;

import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;


class WeightPopupDismissListener implements View.OnTouchListener {
    final WeightDataActivity activity;
    private final ChartPopupWindow popup;
    WeightPopupDismissListener(WeightDataActivity a, ChartPopupWindow p) {
        activity = a;
        popup = p;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        popup.dismiss();
        return true;
    }
}
