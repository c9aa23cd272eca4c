/*
 * Caches one HospitalAdapter row's title TextView, kept as the row's tag.
 */
package com.renverix.health.doctor.adapter;

import android.widget.TextView;

class HospitalHolder {
	final HospitalAdapter adapter;

	HospitalHolder(HospitalAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
}
