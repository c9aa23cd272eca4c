/*
 * Bound to each reply row's delete button; passes the adapter's current replyText to the
 * activity's showDeleteCategoryDialog.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

class ReplyAddListener implements View.OnClickListener {

	final ReplySettingAdapter adapter;

	ReplyAddListener(ReplySettingAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		this.adapter.activity.showDeleteCategoryDialog(adapter.replyText);
	}

}
