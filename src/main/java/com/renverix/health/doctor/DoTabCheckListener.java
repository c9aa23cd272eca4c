/*
 * Reacts to check changes on MyDoActivity's tab buttons. Each change clears the tab checks, and a
 * button that became checked is checked again, recorded in currentTab as "1" to "4", and has its
 * tab shown.
 */
package com.renverix.health.doctor;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class DoTabCheckListener implements CompoundButton.OnCheckedChangeListener {

	final MyDoActivity activity;

	DoTabCheckListener(MyDoActivity myDoActivity) {
		activity = myDoActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// This also runs when a button is unchecked, so turning a button off still clears the tab
		// checks.
		activity.clearTabChecks();
		if (isChecked) {
			((RadioButton) buttonView).setChecked(true);
			// Ids not listed here leave currentTab unchanged.
			switch (buttonView.getId()) {
				case R.id.rbAskHistroy:
					activity.currentTab = "2";
					activity.showAskTab();
					break;
				case R.id.rbExtreme:
					activity.currentTab = "1";
					activity.showExtremeTab();
					break;
				case R.id.rbCheckUser:
					activity.currentTab = "3";
					activity.showCheckUserTab();
					break;
				case R.id.rbReport:
					activity.currentTab = "4";
					activity.showReportTab();
					break;
			}
		}
	}
}
