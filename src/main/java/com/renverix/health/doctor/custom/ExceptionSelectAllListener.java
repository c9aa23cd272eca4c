/*
 * Reacts to the select-all checkbox of a MyExceptionLinear. When the box is checked it marks every
 * exception checked; when it is unchecked it rebuilds the per-item states. Either way it then
 * redraws the adapter. It reads the box's current state instead of the callback argument.
 */
package com.renverix.health.doctor.custom;

import android.widget.CompoundButton;

class ExceptionSelectAllListener implements CompoundButton.OnCheckedChangeListener {
	ExceptionSelectAllListener(MyExceptionLinear myExceptionLinear) {
		this.owner = myExceptionLinear;
	}

	final MyExceptionLinear owner;

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		// When the list is empty the toggle does nothing, so the adapter's states stay untouched.
		if (owner.exceptionList.size() > 0) {
			// 是否选中了
			boolean isSelectAll = owner.selectBox.isChecked();
			// 如果选中
			if (isSelectAll) {
				owner.adapter.selectAll(owner.exceptionList);
				owner.adapter.notifyDataSetChanged();
			}
			// 没选中
			else {
				// Unchecking empties checkedStates first, then syncCheckStates rebuilds the
				// per-item state.
				owner.adapter.checkedStates.clear();
				owner.adapter.syncCheckStates(owner.exceptionList);
				owner.adapter.notifyDataSetChanged();
			}
		}
	}

}
