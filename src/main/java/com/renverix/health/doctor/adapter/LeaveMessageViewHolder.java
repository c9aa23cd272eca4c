package com.renverix.health.doctor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewHolder for leave message list item.
 */
public class LeaveMessageViewHolder {

	/**
	 * 文字内容
	 */
	TextView contentView;
	/**
	 * Voice bubble. Its width follows the duration, and a click starts playback.
	 */
	TextView voiceContentView;
	
	/**
	 * 声音播放时间
	 */
	TextView timeView;
	
	/**
	 * 日期
	 */
	TextView dateView;

	/**
	 * 声音条
	 */
	LinearLayout voiceLayout;

	final LeaveMessageAdapter adapter;

	public LeaveMessageViewHolder(LeaveMessageAdapter adapter) {
		this.adapter = adapter;
	}

}
