/*
 * Caches one StringListAdapter row's title TextView, kept as the row's tag.
 */
package com.renverix.health.doctor.adapter;

import android.widget.TextView;

class StringListHolder {
	final StringListAdapter adapter;

	StringListHolder(StringListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
}
