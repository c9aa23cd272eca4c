/*
 * Caches one GradeAdapter row's title TextView, kept as the row's tag.
 */
package com.renverix.health.doctor.adapter;

import android.widget.TextView;

class GradeHolder {
	final GradeAdapter adapter;

	GradeHolder(GradeAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
}
