/*
 * Click listener whose onClick does nothing; it holds the tab host but never reads it.
 */
package com.renverix.health.doctor;

import android.view.View;

/**
 * 空的点击监听，点击时不做任何处理
 *
 */
class HealthMainTabNoopClickListener implements View.OnClickListener {
	
	HealthMainTabNoopClickListener(HealthMainTabHost host) {
		this.host = host;
	}
	
	final HealthMainTabHost host;

	@Override
	public void onClick(View v) {
	}

}
