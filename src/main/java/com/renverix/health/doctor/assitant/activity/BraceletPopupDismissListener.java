/*
 * Touch listener that closes a chart popup for BraceletActivity on any touch event, returning true
 * so the event is consumed and not passed on.
 */
package com.renverix.health.doctor.assitant.activity;

import android.view.MotionEvent;
import android.view.View;

import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;


class BraceletPopupDismissListener implements View.OnTouchListener {
    final BraceletActivity activity;
    private final ChartPopupWindow popup;
    BraceletPopupDismissListener(BraceletActivity a, ChartPopupWindow p) {
        activity = a; popup = p;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        popup.dismiss();
        return true;
    }
}
