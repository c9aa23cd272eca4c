/*
 * Caches a duty row's start, end and action text views, stored as the row's tag by DutyAdapter.
 */
package com.renverix.health.doctor.adapter;

import android.widget.TextView;

class DutyViewHolder {

	final DutyAdapter adapter;

	DutyViewHolder(DutyAdapter adapter) {
		this.adapter = adapter;
	}

	// 开始时间
	TextView openTimeText;
	// 结束时间
	TextView closeTimeText;
	// 添加/删除
	TextView modelText;
}
