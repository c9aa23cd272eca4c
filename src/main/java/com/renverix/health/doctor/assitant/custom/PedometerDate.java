/*
 * Shows a start and end time in two text views. bindViews must find them inside the given view
 * before setDateRange can set their text.
 */
package com.renverix.health.doctor.assitant.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;

/**
 * 开始与结束时间
 */
public class PedometerDate extends LinearLayout {

    private TextView startTimeView, endTimeView;

    public PedometerDate(Context context) {
        super(context);
    }

    public PedometerDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViews(View view) {
        this.startTimeView = (TextView) view.findViewById(R.id.tvStartTime);
        this.endTimeView = (TextView) view.findViewById(R.id.tvEndTime);
    }

    public void setDateRange(String startTime, String endTime) {
        // Calling this before bindViews fails, since both fields are still null.
        this.startTimeView.setText(startTime);
        this.endTimeView.setText(endTime);
    }
}
