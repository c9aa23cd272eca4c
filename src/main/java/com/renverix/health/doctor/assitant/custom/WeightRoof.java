/*
 * Wraps the date-region bar: setup finds the DateRegionCustom in the activity's layout and binds
 * it to the activity and the given controller, while clicks on this layout do nothing.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renverix.health.doctor.R;

public class WeightRoof extends LinearLayout implements View.OnClickListener {

    private Activity activity;

    public WeightRoof(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightRoof(Context context) {
        super(context);
    }

    /**
     * The region is looked up through the activity, not this view, so the activity's content must
     * already contain it.
     */
    public void setup(Activity activity, BraceletEventListener controller) {
        this.activity = activity;
        DateRegionCustom dateRegion = (DateRegionCustom) activity.findViewById(R.id.layoutDateRegionCustom);
        dateRegion.bindViews(activity, controller);
    }

    @Override
    public void onClick(View v) {
    }
}
