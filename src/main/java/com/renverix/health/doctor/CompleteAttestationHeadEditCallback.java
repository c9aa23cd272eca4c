/*
 * PhotoPicker subclass that takes the picked image for CompleteAttestationActivity. It keeps the
 * file as userImgFile for later use and shows the bitmap in headImgView.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.renverix.health.doctor.util.PhotoPicker;
import com.renverix.health.doctor.util.TipProgressDialog;

import java.io.File;

class CompleteAttestationHeadEditCallback extends PhotoPicker {
	final CompleteAttestationActivity activity;

	CompleteAttestationHeadEditCallback(CompleteAttestationActivity activity, Activity headEditActivity) {
		super(headEditActivity);
		this.activity = activity;
	}

	@Override
	public void onImageReady(TipProgressDialog dialog, Bitmap bitmap, File file) {
		System.out.println("mHeadEditUtils");
		activity.userImgFile = file;
		dialog.dismiss();
		activity.headImgView.setImageBitmap(bitmap);
		// Of the two views, proNameView is hidden and headImgView is made visible, so the picked
		// image is what the user sees.
		activity.proNameView.setVisibility(View.GONE);
		activity.headImgView.setVisibility(View.VISIBLE);
	}
}
