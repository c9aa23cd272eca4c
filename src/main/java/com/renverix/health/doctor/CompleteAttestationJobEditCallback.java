/*
 * PhotoPicker subclass that stores the picked image as jobCardImgFile on
 * CompleteAttestationActivity. It shows the bitmap in jobCardImgView in place of jobCardView.
 */
package com.renverix.health.doctor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.renverix.health.doctor.util.PhotoPicker;
import com.renverix.health.doctor.util.TipProgressDialog;

import java.io.File;

class CompleteAttestationJobEditCallback extends PhotoPicker {
	final CompleteAttestationActivity activity;

	CompleteAttestationJobEditCallback(CompleteAttestationActivity activity, Activity sdActivity) {
		super(sdActivity);
		this.activity = activity;
	}

	@Override
	public void onImageReady(TipProgressDialog dialog, Bitmap bitmap, File file) {
		System.out.println("jobEditUtils");
		activity.jobCardImgFile = file;
		// Prints only the file name, the part after the last '/': "/sd/pic/a.jpg" gives "a.jpg".
		System.out.println(activity.jobCardImgFile.getPath().substring(activity.jobCardImgFile.getPath().lastIndexOf("/") + 1));
		dialog.dismiss();
		activity.jobCardImgView.setImageBitmap(bitmap);
		// jobCardView is hidden before jobCardImgView is shown, so only the image view of the pair
		// stays visible.
		activity.jobCardView.setVisibility(View.GONE);
		activity.jobCardImgView.setVisibility(View.VISIBLE);
	}
}
