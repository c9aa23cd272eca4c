/*
 * Tapping a reply row expands it, or collapses it if it is already expanded, by setting the
 * adapter's selectedPosition and rebinding the list.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

class ReplyItemClickListener implements View.OnClickListener {

	private final int position;
	final ReplySettingAdapter adapter;

	ReplyItemClickListener(ReplySettingAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	/**
	 * 选择事件
	 */
	@Override
	public void onClick(View v) {
		// 取消选择状态
		if (this.adapter.checkedFlags[position]) {
			this.adapter.selectedPosition = -1;
			this.adapter.checkedFlags[position] = false;
		} else {
			// 选择状态
			this.adapter.selectedPosition = position;
		}
		// Rebinding lets bindItem rewrite every flag from selectedPosition, so choosing a new row
		// also collapses the one that was open.
		this.adapter.notifyDataSetChanged();
		if(position == adapter.checkedFlags.length-1){
			System.out.println("最后一条");
			// Tapping the last row scrolls the list to it, so that its edit area stays in view.
			adapter.activity.listView.setSelection(position);
		}
	}
}
