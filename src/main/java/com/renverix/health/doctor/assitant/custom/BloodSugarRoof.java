/*
 * Header for the blood sugar screen: init hands the date-range child the activity and listener. A
 * click on the layoutSelect view opens a popup of time-of-day choices, and picking one sends its
 * position to the listener and flags a state change. Unlike the blood pressure header, the header
 * text and icon are not updated on selection.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renverix.health.doctor.R;

/**
 * 血糖头部统计布局
 */
public class BloodSugarRoof extends LinearLayout implements View.OnClickListener,
        TitleSelectListener {

    private TitlePopupWindow selectPopup;
    private Activity activity;
    private BraceletEventListener onDateRegionListener;

    public BloodSugarRoof(Context context) {
        super(context);
    }

    public BloodSugarRoof(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Activity ac, BraceletEventListener dateRegionListener) {
        this.activity = ac;
        this.onDateRegionListener = dateRegionListener;
        DateRegionCustom layoutDateRegion = (DateRegionCustom) findViewById(R.id.layoutDateRegionCustom);
        layoutDateRegion.bindViews(ac, dateRegionListener);
    }

    @Override
    public void onItemSelected(MenuItem item, int position) {
        // Only the position goes out; the item's title and icon are not used here.
        onDateRegionListener.onProgress(position);
        onDateRegionListener.onStateChanged(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.layoutSelect:
            selectPopup = new TitlePopupWindow(activity,
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // At most five titles fit the five icons, and each needs at least three characters.
            // The first two characters and the text from index 3 on become the two texts of the
            // item.
            String[] titles = getResources().getStringArray(
                    R.array.select_by_time);
            // 数据的类型：时分模式  全天、上午、下午、晚上和凌晨
            int[] icons = { 
                    R.drawable.select_allday,
                    R.drawable.select_morning, R.drawable.select_afternoon,
                    R.drawable.select_night, R.drawable.select_depnight };
            for (int i = 0; i < titles.length; i++) {
                selectPopup.addItem(new MenuItem(activity, icons[i], titles[i]
                        .substring(0, 2), titles[i].substring(3)));
            }
            selectPopup.setOnSelectListener(this);
            selectPopup.showAtAnchor(v);
            break;
        }
    }
}
