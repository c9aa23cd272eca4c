/*
 * Keeps the floating title view aligned with the title layout after every layout pass by setting
 * its Y to the layout's on-screen top minus 25 pixels.
 */
package com.renverix.health.doctor.assitant.activity;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

class BraceletLayoutListener implements
ViewTreeObserver.OnGlobalLayoutListener {
	
	final BraceletActivity activity;
	
	BraceletLayoutListener(BraceletActivity activity){
		this.activity = activity;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		int[] location =new  int[2];
		activity.titleLayout.getLocationOnScreen(location);
		activity.titleView.setY(location[1]-25);
	}
}
