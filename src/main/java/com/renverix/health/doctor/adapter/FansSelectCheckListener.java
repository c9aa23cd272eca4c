/*
 * Saves a row checkbox's new state into the adapter's current isSelected map, under the position
 * captured when the row was bound.
 */
package com.renverix.health.doctor.adapter;

import android.widget.CompoundButton;

class FansSelectCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FansSelectAdapter adapter;
	private final int position;
	private final FansSelectViewHolder holder;

	FansSelectCheckListener(FansSelectAdapter adapter, int position,
			FansSelectViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.isSelected.put(position, holder.checkBox.isChecked());
	}
}
