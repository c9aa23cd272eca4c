/*
 * Touch listener that shows a chart popup for BraceletActivity at the top of the touched view's
 * window with no offset.
 */
package com.renverix.health.doctor.assitant.activity;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;


class BraceletPopupShowListener implements View.OnTouchListener {
    final BraceletActivity activity;
    private final ChartPopupWindow popup;
    BraceletPopupShowListener(BraceletActivity a, ChartPopupWindow p) {
        activity = a; popup = p;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This runs for every touch event, including down and up, and returning true consumes the
        // event.
        popup.showAtLocation(v, Gravity.TOP, 0, 0);
        return true;
    }
}
