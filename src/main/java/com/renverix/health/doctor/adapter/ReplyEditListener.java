/*
 * Edit text of an expanded reply row; hands the template captured at bind time to the activity's
 * showEditReplyDialog.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

import com.renverix.health.doctor.bean.ModelItemInfo;

class ReplyEditListener implements View.OnClickListener {

	private final ModelItemInfo item;
	final ReplySettingAdapter adapter;

	ReplyEditListener(ReplySettingAdapter adapter, ModelItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}
	/**
	 * 编辑模板
	 */
	@Override
	public void onClick(View v) {
		this.adapter.activity.showEditReplyDialog(this.item);
	}
}
