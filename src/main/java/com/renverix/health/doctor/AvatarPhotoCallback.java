/*
 * Receives the picked image from PhotoPicker and installs it as the grade image on
 * CompleteAttestationActivity. It records the file, closes the progress dialog and swaps the
 * placeholder view for the image view.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.renverix.health.doctor.util.PhotoPicker;
import com.renverix.health.doctor.util.TipProgressDialog;

import java.io.File;

class AvatarPhotoCallback extends PhotoPicker {

	final CompleteAttestationActivity activity;
	
	AvatarPhotoCallback(CompleteAttestationActivity activity,Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	
	public void onImageReady(TipProgressDialog dialog, Bitmap bitmap, final File f) {
		System.out.println("gradeEditUtils");
		// gradeImgFile holds the file itself, while the bitmap only goes to the view.
		activity.gradeImgFile = f;
		dialog.dismiss();
		activity.gradeImgView.setImageBitmap(bitmap);
		activity.gradeView.setVisibility(View.GONE);
		activity.gradeImgView.setVisibility(View.VISIBLE);
	}
}
