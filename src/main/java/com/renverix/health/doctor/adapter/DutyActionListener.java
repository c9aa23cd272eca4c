/*
 * Handles the action text of a duty row. On the last row, which DutyAdapter labels as add, it
 * copies the shown start and end times into a new editingItem. It then checks that both are filled
 * and that the end is later than the start, and hands the item to the activity's updateItem. On
 * any other row it asks the activity to remove that position.
 */
package com.renverix.health.doctor.adapter;

import android.view.View;

import com.renverix.health.doctor.bean.MyDutyItemInfo;
import com.renverix.health.doctor.util.ToastUtil2;

class DutyActionListener implements View.OnClickListener {

	final DutyAdapter adapter;
	private final int position;

	DutyActionListener(DutyAdapter adapter, DutyViewHolder dutyHolder,
			int position) {
		this.adapter = adapter;
		this.holder = dutyHolder;
		this.position = position;
	}

	private final DutyViewHolder holder;

	@Override
	public void onClick(View v) {
		// The times are read from the row's text views, not from the list item, so validation
		// checks what is on screen.
		adapter.editingItem = new MyDutyItemInfo();

		adapter.editingItem.openTime = holder.openTimeText.getText().toString();
		adapter.editingItem.closeTime = holder.closeTimeText.getText()
				.toString();

		if (position + 1 == adapter.items.size()) {
			if (adapter.editingItem.openTime.equals("")) {
				ToastUtil2.showToast(adapter.activity, "输入开始时间");
			} else if (adapter.editingItem.closeTime.equals("")) {
				ToastUtil2.showToast(adapter.activity, "输入结束时间");
			} else {
				if (adapter.isEndAfterStart(adapter.editingItem.openTime,
						adapter.editingItem.closeTime)) {
					adapter.activity.updateItem(adapter.editingItem, position);
				} else {
					ToastUtil2.showToast(adapter.activity, "结束时间必须大于开始时间");
				}
			}
		} else {
			adapter.activity.removeItem(position);
		}
	}
}
