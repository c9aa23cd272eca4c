package com.renverix.health.doctor.assitant.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Item clicks close the delete popup, then ask to confirm deleting the long-pressed reading.
 */
class BloodSugarItemClickListener implements OnItemClickListener {

	final BloodSugarTailView view;

	BloodSugarItemClickListener(BloodSugarTailView bloodSugarTailView) {
		this.view = bloodSugarTailView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.view.deletePopup.dismiss();
		this.view.showDeleteDialog(this.view.currentIndex);
	}
}
