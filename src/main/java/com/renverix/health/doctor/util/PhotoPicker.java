/*
 * Lets a user pick a gallery image or take a photo, crops it square, saves it, and hands it to the
 * subclass through onImageReady. showPicker opens the choice dialog, whose PickerOptionListener
 * starts the gallery or camera. The host activity must forward onActivityResult here, where
 * request codes 0 (gallery) and 1 (camera) lead to a crop with code 2. The crop result is written
 * under StorageUtil.getPhotoDir using the name passed to showPicker.
 */
package com.renverix.health.doctor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.renverix.common.util.StorageUtil;
import com.renverix.health.doctor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class PhotoPicker {
	
	/**
	 * Package-private so the dialog listeners can start activities on it.
	 */
	Activity activity;
	
	/**
	 * Set by showPicker and used when the crop result is saved, so showPicker must run first.
	 */
	private String fileName;
	
	private String[] options = {"选择本地图片", "拍照"};
	
	public void showPicker(String fileName) {
		this.fileName = fileName;
		new AlertDialog.Builder(activity)
		.setTitle(activity.getString(R.string.personsetting_photo_select))
		.setItems(options, new PickerOptionListener(this))
		.setNegativeButton(activity.getString(R.string.appout_no), new PickerCancelListener(this))
		.show();
	}
	
	/**
	 * Camera output target, kept between prepareFile and the request-code-1 result.
	 */
	private File mCurrentPhotoFile;

	/**
	 * Creates the DCIM/Camera folder if needed, then points at a timestamped .jpg inside it. Two
	 * shots in the same second get the same name.
	 */
	final void prepareFile() {
		String folderPath = Environment.getExternalStorageDirectory()+"/DCIM/Camera";
		String fileName = new SimpleDateFormat("'KJT_IMG'_yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
		mCurrentPhotoFile = new File(folderPath);
		if (!mCurrentPhotoFile.exists()) {
			mCurrentPhotoFile.mkdirs();
		}
		mCurrentPhotoFile = new File(folderPath, fileName);
	}

	private void saveCroppedBitmap(Intent picdata) {//保存图片
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			try {
				File saveFile = new File(StorageUtil.getPhotoDir(activity), fileName);
				FileOutputStream fos = new FileOutputStream(saveFile);
				try {
					// Quality 100 JPEG; the stream is closed before the upload step runs.
					photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				} finally {
					fos.close();
				}
				if (saveFile.exists()) {// 保存头像图片
					System.out.println("==============" + saveFile.getAbsolutePath());
					uploadBitmap(photo, saveFile);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The subclass receives the shown progress dialog and is responsible for dismissing it.
	 */
	private void uploadBitmap(Bitmap photo, File saveFile) {
		TipProgressDialog dialog = ToastUtil2.showProgressDialog(activity, activity.getString(R.string.uploading_photo));
		onImageReady(dialog, photo, saveFile);
	}
	
	public abstract void onImageReady(TipProgressDialog dialog, Bitmap photo, File saveFile);

	/**
	 * Asks for a 1:1 crop scaled to 121x121 with return-data true, so the bitmap arrives in the
	 * result extras under "data".
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 121);
		intent.putExtra("outputY", 121);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, 2);
	}
	
	final File getPhotoFile() {
		return mCurrentPhotoFile;
	}

	public PhotoPicker(Activity activity) {
		super();
		this.activity = activity;
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_CANCELED) {
			return;
		}
		switch (requestCode) {
		case 0: // 从图库获取图片
			if (data != null && data.getData() != null) {
				startCrop(data.getData());// 去裁剪
			}
			break;
		case 1: // 拍照
			// No data is needed here because the camera wrote straight to the prepared file.
			startCrop(Uri.fromFile(getPhotoFile()));// 去裁剪
			break;
		case 2: // 裁剪
			if (data != null) {
				saveCroppedBitmap(data);
			}
			break;
		default:
			break;
		}
	}

}
