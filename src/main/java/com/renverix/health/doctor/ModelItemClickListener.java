/*
 * Fills the chat input with the text of a tapped template item and remembers the item as
 * selectedItem. Items with null or empty content leave the input as it was.
 */
package com.renverix.health.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class ModelItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorChatActivity activity;

	ModelItemClickListener(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// An empty modelItems list is skipped before get is called with the position.
		if(activity.modelItems.size() > 0) {
			//将模板内容填入输入框
			activity.selectedItem = activity.modelItems.get(position);
			if (activity.selectedItem != null && !TextUtils.isEmpty(activity.selectedItem.cont)) {
				activity.inputEdit.setText(activity.selectedItem.cont);
			}
		}
	}
}
