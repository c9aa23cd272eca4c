/*
 * Maps the bottom radio buttons to tab indexes: home 0, user 1, ask 2 and center 3.
 */
package com.renverix.health.doctor;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * 桌面Tab切换监听
 *
 */
class HealthMainTabCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final HealthMainTabHost host;
	
	HealthMainTabCheckedListener(HealthMainTabHost host) {
		this.host = host;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// All tabs are unchecked first, then the checked button is set again, so only that button
		// stays selected.
		host.uncheckAllTabs();
		if (isChecked) {
			((RadioButton) buttonView).setChecked(true);
			switch (buttonView.getId()) {
				case R.id.rbUser:
					host.tabHost.setCurrentTab(1);
					break;
				case R.id.rbHome:
					host.tabHost.setCurrentTab(0);
					break;
				case R.id.rbAsk:
					host.tabHost.setCurrentTab(2);
					break;
				case R.id.rbCenter:
					host.tabHost.setCurrentTab(3);
					// The price guide shows the first time the center tab is opened: while
					// guidePrice is false the layout becomes visible and the flag is set to true,
					// so later visits hide it.
					host.locked = host.prefs.getBoolean("guidePrice", false);
					if (host.locked) {
						host.priceLayout.setVisibility(View.GONE);
					} else {
						host.priceLayout.setVisibility(View.VISIBLE);
						host.prefs.putBoolean("guidePrice", true);
					}
					break;
			}
		}
	}
	

}
