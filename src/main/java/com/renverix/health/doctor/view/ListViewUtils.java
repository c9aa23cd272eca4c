package com.renverix.health.doctor.view;

import android.content.Context;

/**
 * Screen width in pixels, the right-hand bound CharView.setData takes.
 */
public class ListViewUtils {
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
