/*
 * Click handler that switches MyDoActivity to the ask-history tab view through showAskTab, then
 * cancels the dialog it was constructed with.
 */
package com.renverix.health.doctor;

import android.app.Dialog;
import android.view.View;

class DoRefreshDismissListener implements View.OnClickListener {
	final MyDoActivity activity;
	private final Dialog dialog;

	DoRefreshDismissListener(MyDoActivity myDoActivity, Dialog d) {
		activity = myDoActivity;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		activity.showAskTab();
		dialog.cancel();
	}
}
