/*
 * Receives the time chosen in the picker opened by CloseTimeClickListener and writes it as the
 * close time of the duty item at the row position captured when the listener was built.
 */
package com.renverix.health.doctor.adapter;

import com.renverix.health.doctor.util.TimeSelectListener;

class CloseTimeCallback implements TimeSelectListener {

	final CloseTimeClickListener closeTimeClick;
	private final int position;

	CloseTimeCallback(CloseTimeClickListener closeTimeClickListener,
			int position) {
		this.closeTimeClick = closeTimeClickListener;
		this.position = position;
	}

	@Override
	public void onTimeSelected(String text) {
		this.closeTimeClick.adapter.items
				.get(this.position)
				.setCloseTime(text);
	}
}
