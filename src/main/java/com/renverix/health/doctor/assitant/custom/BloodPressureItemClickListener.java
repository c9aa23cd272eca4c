/*
 * Handles a tap on an entry of the tail view's delete popup: it closes the popup, then asks to
 * confirm deleting the row stored in currentIndex, not the tapped position.
 */
package com.renverix.health.doctor.assitant.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class BloodPressureItemClickListener implements OnItemClickListener {

	final BloodPressureTailView view;

	BloodPressureItemClickListener(BloodPressureTailView bloodPressureTailView) {
		this.view = bloodPressureTailView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.view.deletePopup.dismiss();
		this.view.showDeleteDialog(this.view.currentIndex);
	}

}
