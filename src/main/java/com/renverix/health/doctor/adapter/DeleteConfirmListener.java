/*
 * Confirm button of the delete-reply dialog: passes the string it was built with, the template id
 * given to showDeleteDialog, to the activity's deleteReply, then closes the dialog.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {

	private final Dialog dialog;
	private final String text;
	final ReplySettingAdapter adapter;

	DeleteConfirmListener(ReplySettingAdapter adapter, String text, Dialog dialog) {
		this.adapter = adapter;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.adapter.activity.deleteReply(this.text);
		this.dialog.cancel();
	}

}
