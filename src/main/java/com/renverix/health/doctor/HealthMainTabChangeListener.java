/*
 * Recolors the bottom tabs when the current tab changes, but only when userToken is non-empty. The
 * tab id string must parse as an int equal to that tab's index.
 */
package com.renverix.health.doctor;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * Tab切换事件监听
 *
 */
class HealthMainTabChangeListener implements TabHost.OnTabChangeListener {
	
	final HealthMainTabHost host;
	
	HealthMainTabChangeListener(HealthMainTabHost host) {
		this.host = host;
	}

	@Override
	public void onTabChanged(String id) {
		int currentId = Integer.parseInt(id);
		if (!host.userToken.equals("")){
			for (int i = 0; i < host.tabWidget.getChildCount(); i++) {
				View tempView = host.tabHost.getTabWidget().getChildTabViewAt(i);
				ImageView tempIcon = (ImageView) tempView.findViewById(R.id.imageview);
				TextView tempText = (TextView) tempView.findViewById(R.id.textview);
				// The current tab gets normalIcons[i] and green text, and each other tab gets
				// selectedIcons[i] and grey (189, 189, 189), so both arrays need one icon per tab.
				if (i == currentId) {
					tempIcon.setImageResource(host.normalIcons[i]);
					tempText.setTextColor(Color.GREEN);
				} else {
					tempIcon.setImageResource(host.selectedIcons[i]);
					tempText.setTextColor(Color.rgb(189, 189, 189));
				}
			}
		}
	}

	

}
