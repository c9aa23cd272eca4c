/*
 * Opens a time picker when a duty row's start-time text is tapped. The picker is seeded with the
 * shown time, or with the current time when the text is empty, as DutyAdapter.parseTime decides.
 * The chosen time goes to an OpenTimeCallback for the same position.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

import com.renverix.health.doctor.util.TimePickerHelper;

import java.util.Date;

class OpenTimeClickListener implements View.OnClickListener {

	final DutyAdapter adapter;
	private final int position;

	OpenTimeClickListener(DutyAdapter adapter, DutyViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;

	}

	private final DutyViewHolder holder;

	@Override
	public void onClick(View v) {
		// 调用时间进行选择
		Date nowDate = this.adapter.parseTime(this.holder.openTimeText.getText()
				.toString());
		TimePickerHelper timeHelp = new TimePickerHelper(this.adapter.activity, v,
				nowDate);

		// 添加时间选择回调
		timeHelp.setListener(new OpenTimeCallback(this, position));
	}
}
