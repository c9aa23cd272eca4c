/*
 * Opens ChartViewActivity on a double tap of the blood chart, passing the whole bloodInfoList as
 * extra "listInfo" and the tapped index as "position"; single taps do nothing.
 */
package com.renverix.health.doctor;

import android.content.Intent;

import com.renverix.health.doctor.view.TapListener;

class ChartClickListener implements TapListener {
    final MyFansDetailsActivity activity;

    ChartClickListener(MyFansDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(int position) {
        // A fresh Intent replaces activity.intent on each double tap.
        activity.intent = new Intent();
        activity.intent.setClass(activity, ChartViewActivity.class);
        activity.intent.putExtra("listInfo", activity.bloodInfoList);
        activity.intent.putExtra("position", position);
        activity.startActivity(activity.intent);
    }
}
