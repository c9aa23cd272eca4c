/*
 * Caches one DeptAdapter row's title TextView, kept as the row's tag.
 */
package com.renverix.health.doctor.adapter;

import android.widget.TextView;

class DeptHolder {
	final DeptAdapter adapter;

	DeptHolder(DeptAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
}
