/*
 * A focusable, touchable popup that shows the given view, closes on an outside touch and animates
 * with R.style.popup_anim.
 */
package com.renverix.health.doctor.assistant.chart;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.renverix.health.doctor.R;

public class ChartPopupWindow extends PopupWindow {

	protected final int popupPadding = 10;

	public ChartPopupWindow(Context context, View root) {
		// -1 is MATCH_PARENT, so the popup fills its parent in both directions.
		this(context, root, -1, -1);
	}

	public ChartPopupWindow(Context context, View root, int width, int height) {
		super(context);

		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);

		setWidth(width);
		setHeight(height);
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(R.style.popup_anim);

		setContentView(root);
	}

}
