/*
 * A plain LinearLayout for the sleep report; it adds only the two standard view constructors.
 */
package com.renverix.health.doctor.assitant.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 睡眠报告
 */
public class BraceletSleepReport extends LinearLayout {
	public BraceletSleepReport(Context context) {
		super(context);
	}

	public BraceletSleepReport(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
