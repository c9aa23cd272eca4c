/*
 * Closes the photo picker dialog when its negative button is pressed, with no other effect.
 */
package com.renverix.health.doctor.util;

import android.content.DialogInterface;

class PickerCancelListener implements DialogInterface.OnClickListener {

	final PhotoPicker owner;

	PickerCancelListener(PhotoPicker photoPicker) {
		this.owner = photoPicker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
