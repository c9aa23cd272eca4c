/*
 * Sets up the roof area. bindViews stores the activity and passes it, with the given listener, to
 * the DateRegionCustom found in that activity, which then handles its own clicks and date fields.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renverix.health.doctor.R;

/**
 * 屋顶区域
 */
public class PedometerRoof extends LinearLayout implements View.OnClickListener {

    /**
     * 获取当前Activity
     **/
    private Activity activity;

    public PedometerRoof(Context context) {
        super(context);
    }

    public PedometerRoof(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化
     */
    public void bindViews(Activity activity, BraceletEventListener dateLis) {

        this.activity = activity;

        /** 时间区域控件初始化 **/
        DateRegionCustom dateCustom = (DateRegionCustom) activity.findViewById(R.id.layoutDateRegionCustom);
        // The region's bindViews also fills its date fields, so a range shows once this returns.
        dateCustom.bindViews(activity, dateLis);
    }

    @Override
    public void onClick(View v) {
    }

    public void setup(String startTime) {

    }
}
