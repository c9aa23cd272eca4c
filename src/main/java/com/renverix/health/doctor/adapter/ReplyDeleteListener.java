/*
 * Delete text of an expanded reply row; opens the adapter's confirmation dialog for the id of the
 * template captured at bind time.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

import com.renverix.health.doctor.bean.ModelItemInfo;

class ReplyDeleteListener implements View.OnClickListener {

	private final ModelItemInfo item;
	final ReplySettingAdapter adapter;

	ReplyDeleteListener(ReplySettingAdapter adapter, ModelItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}
	/**
	 * 删除模板
	 */
	@Override
	public void onClick(View v) {
		this.adapter.showDeleteDialog(this.item.id);
	}
}
