package com.renverix.health.doctor.view;

import android.content.Context;

/**
 * dp to pixel conversion for the chart views.
 */
public class DensityUtil {
	public static int dip2px(Context context, int dpValue) {
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
