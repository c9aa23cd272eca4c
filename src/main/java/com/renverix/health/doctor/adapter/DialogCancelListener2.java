/*
 * Cancel button of the delete-reply dialog built by ReplySettingAdapter.showDeleteDialog; it only
 * closes the dialog and deletes nothing.
 */
package com.renverix.health.doctor.adapter;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener2 implements View.OnClickListener {

	final ReplySettingAdapter adapter;
	private final Dialog dialog;

	DialogCancelListener2(ReplySettingAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.cancel();
	}
}
