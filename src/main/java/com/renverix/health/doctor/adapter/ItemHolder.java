/*
 * Caches the child views of one ReportAdapter row, plus the host adapter. A left group holds the
 * checkbox, avatar, count, name and status, and a right group holds the content, arrow, time,
 * price and reply.
 */
package com.renverix.health.doctor.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemHolder {
	final ReportAdapter host;

	ItemHolder(ReportAdapter host) {
		this.host = host;
	}

	RelativeLayout rootLayout;
	LinearLayout leftLayout;
	CheckBox checkBox;
	ImageView avatarView;
	TextView countView;
	TextView nameView;
	TextView statusView;

	LinearLayout rightLayout;
	TextView contentView;
	ImageView arrowView;
	TextView timeView;
	TextView priceView;
	TextView replyView;
}
