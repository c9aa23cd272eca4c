/*
 * Header strip for the blood pressure screen. init hands the date-range child the activity and
 * listener, shows the all-day icon, and lets a click on that icon open a popup of time-of-day
 * choices. Picking a choice sends its position to the same listener, flags a state change, and
 * copies the choice's title and icon into the header. init must run after inflation and before any
 * click, because the popup and the selection handler use the activity and listener it stores.
 */
package com.renverix.health.doctor.assitant.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.health.doctor.R;

/**
 * 血压头部筛选条件布局
 */
public class BloodPressureRoof extends LinearLayout implements View.OnClickListener,
		TitleSelectListener {

	
	private Activity activity;
	private TextView tvSelectByTime;
	private ImageView ivSelectBg;
	private TitlePopupWindow selectPopup;
	private BraceletEventListener onDateRegionListener;

	public BloodPressureRoof(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BloodPressureRoof(Context context) {
		super(context);
	}

	public void init(Activity ac, BraceletEventListener dateRegionListener) {
		this.activity = ac;
		this.onDateRegionListener = dateRegionListener;
		DateRegionCustom layoutDateRegion = (DateRegionCustom) findViewById(R.id.layoutDateRegionCustom);
		layoutDateRegion.bindViews(ac, dateRegionListener);
		tvSelectByTime = (TextView) findViewById(R.id.tvSelectByTime);
		ivSelectBg = (ImageView) findViewById(R.id.ivSelectBg);
		ivSelectBg.setImageDrawable(activity.getResources().getDrawable(R.drawable.select_allday));
		this.findViewById(R.id.layoutSelect).setOnClickListener(this);
		// This lookup searches the activity's whole hierarchy, not just this layout, and its
		// result is a local variable. That view gets the click listener and is made visible.
		ImageView ivSelectBg = (ImageView) activity.findViewById(R.id.ivSelectBg);
		ivSelectBg.setOnClickListener(this);
		ivSelectBg.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemSelected(MenuItem item, int position) {
		// Position is reported before the header text changes, so the listener sees the new index
		// first.
		onDateRegionListener.onProgress(position);
		onDateRegionListener.onStateChanged(true);	
		tvSelectByTime.setText(item.title);
		ivSelectBg.setImageDrawable(item.icon);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivSelectBg:
				selectPopup = new TitlePopupWindow(activity,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Each title needs at least three characters. There can be at most five titles,
				// one per icon below; a longer array would throw ArrayIndexOutOfBoundsException on
				// icons[i].
				String[] titles = getResources().getStringArray(R.array.select_by_time);
				int[] icons = {
						R.drawable.select_allday,
						R.drawable.select_morning,
						R.drawable.select_afternoon,
						R.drawable.select_night,
						R.drawable.select_depnight
				};
				for (int i=0; i<titles.length; i++) {
					// Characters 0–1 become the first text and everything from index 3 on becomes
					// the second; index 2 is dropped. A six-character title splits into characters
					// 0–1 and 3–5.
					selectPopup.addItem(new MenuItem(activity, icons[i],
							titles[i].substring(0, 2), titles[i].substring(3)));
				}
				selectPopup.setOnSelectListener(this);
				selectPopup.showAtAnchor(v);
				break;
		}
	}


}
