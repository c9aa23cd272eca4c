/*
 * Holds one FansSelectAdapter row's views as the row's tag, so recycled rows skip findViewById;
 * FansSelectCheckListener reads the checkBox.
 */
package com.renverix.health.doctor.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 */
public class FansSelectViewHolder {
	/**
	 * 昵称
	 */
	TextView nickNameView;

	/**
	 * 性别
	 */
	TextView sexView;

	/**
	 * 年龄
	 */
	TextView ageView;

	/**
	 * 头像
	 */
	ImageView headImageView;

	ImageView vipView;
	public CheckBox checkBox;

	final FansSelectAdapter adapter;

	public FansSelectViewHolder(FansSelectAdapter adapter) {
		this.adapter = adapter;
	}

}
