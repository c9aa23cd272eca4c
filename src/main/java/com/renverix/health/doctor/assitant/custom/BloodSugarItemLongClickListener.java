package com.renverix.health.doctor.assitant.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

/**
 * A long press on a reading keeps its list position (the head view is row 0) and opens the delete
 * popup.
 */
class BloodSugarItemLongClickListener implements OnItemLongClickListener {

	final BloodSugarTailView view;

	BloodSugarItemLongClickListener(BloodSugarTailView bloodSugarTailView) {
		this.view = bloodSugarTailView;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < this.view.listView.getHeaderViewsCount()) {
			return false;
		}
		this.view.currentIndex = position;
		this.view.deletePopup.showAtBottom(this.view);
		return true;
	}
}
