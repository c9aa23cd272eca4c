package com.renverix.health.doctor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renverix.health.doctor.UpdateDutyActivity;
import com.renverix.health.doctor.adapter.DutyAdapter;

/**
 * Vertical layout that shows every row of a DutyAdapter at once, under the given header, so the
 * duty rows need no scrolling list. Each call rebuilds all rows.
 */
public class DutyLinearLayout extends LinearLayout {

	public DutyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(DutyAdapter adapter, View header, UpdateDutyActivity activity) {
		removeAllViews();
		addView(header);
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}
}
