/*
 * Writes the time chosen in the picker opened by OpenTimeClickListener into the open time of the
 * duty item at the captured row position.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.util.TimeSelectListener;

class OpenTimeCallback implements TimeSelectListener {

	final OpenTimeClickListener openTimeClick;
	private final int position;

	OpenTimeCallback(OpenTimeClickListener openTimeClickListener, int position) {
		this.openTimeClick = openTimeClickListener;
		this.position = position;
	}

	@Override
	public void onTimeSelected(String text) {
		this.openTimeClick.adapter.items
				.get(this.position)
				.setOpenTime(text);
	}
}
