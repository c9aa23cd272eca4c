package com.renverix.health.doctor.assitant.activity;

import android.view.MotionEvent;
import android.view.View;

import com.renverix.health.doctor.assistant.chart.ChartPopupWindow;

import org.achartengine.GraphicalView;

/**
 * Chart touch handler that closes the popup. It returns true for every touch.
 */
class WeightPopupDismissListener implements GraphicalView.OnTouchLis {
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
