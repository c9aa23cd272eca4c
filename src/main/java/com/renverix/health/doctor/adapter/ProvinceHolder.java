/*
 * Caches one ProvinceAdapter row's title TextView, kept as the row's tag.
 */
package com.renverix.health.doctor.adapter;

import android.widget.TextView;

class ProvinceHolder {
	final ProvinceAdapter adapter;

	ProvinceHolder(ProvinceAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
}
