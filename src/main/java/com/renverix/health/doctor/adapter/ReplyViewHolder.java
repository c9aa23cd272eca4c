/*
 * Caches a reply row's text, edit-area and button views, stored as the row's tag by
 * ReplySettingAdapter and read back by bindItem.
 */
package com.renverix.health.doctor.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ReplyViewHolder {

	final ReplySettingAdapter adapter;

	public ReplyViewHolder(ReplySettingAdapter adapter) {
		this.adapter = adapter;
	}

	// 回复文字
	TextView demoText;

	// 模板编辑
	LinearLayout editLayout;
	LinearLayout clickLayout;
	TextView editText, deleteText;

	Button deleteButton;
	LinearLayout deleteLayout;

}
