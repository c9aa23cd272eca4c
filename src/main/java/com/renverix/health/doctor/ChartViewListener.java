/*
 * Lets a double tap on the chart close ChartViewActivity; single taps do nothing.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.view.TapListener;

class ChartViewListener implements TapListener {
    final ChartViewActivity activity;

    ChartViewListener(ChartViewActivity chartViewActivity) {
        this.activity = chartViewActivity;
    }

    @Override
    public void onSingleTap() {
    }

    @Override
    public void onDoubleTap(int position) {
        // The tapped position is ignored, so any double tap finishes the activity.
        this.activity.finish();
    }
}
