/*
 * Holds one FansListAdapter row's name, sex, age, VIP and avatar views, kept as the row's tag for
 * reuse.
 */
package com.renverix.health.doctor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 */
public class FansViewHolder2 {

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
	
	ImageView vipView;

	/**
	 * 头像
	 */
	ImageView headImageView;

	final FansListAdapter adapter;

	public FansViewHolder2(FansListAdapter adapter) {
		this.adapter = adapter;
	}

}
