/*
 * Opens a time picker when a duty row's end-time text is tapped. The picker starts from the time
 * currently shown, or from the current time when the text is empty, as DutyAdapter.parseTime
 * decides. Its selection goes to a CloseTimeCallback for the same row position.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

import com.renverix.health.doctor.util.TimePickerHelper;

import java.util.Date;

class CloseTimeClickListener implements View.OnClickListener {

	final DutyAdapter adapter;
	private final int position;

	CloseTimeClickListener(DutyAdapter adapter, DutyViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;

	}

	private final DutyViewHolder holder;

	@Override
	public void onClick(View v) {
		Date nowDate = this.adapter.parseTime(this.holder.closeTimeText.getText()
				.toString());
		TimePickerHelper timeHelp = new TimePickerHelper(this.adapter.activity, v,
				nowDate);

		// 添加时间选择回调
		timeHelp.setListener(new CloseTimeCallback(this, position));
	}
}
