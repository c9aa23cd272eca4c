/*
 * A LinearLayout that only stores the SleepHeadViewListener given to setOnHeadViewListener,
 * replacing any earlier one.
 */
package com.renverix.health.doctor.assitant.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 睡眠头部说明
 */
public class BraceletSleepHeadView extends LinearLayout {
	/** 事件监听对象 **/
	private SleepHeadViewListener listener;

	public BraceletSleepHeadView(Context context) {
		super(context);
	}

	public BraceletSleepHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnHeadViewListener(SleepHeadViewListener listener) {

		this.listener = listener;
	}
}
