/*
 * Maps the picker dialog's item index to an action. Index 0 opens a content chooser for images
 * with request code 0. Index 1 launches the camera with request code 1, writing to a prepared
 * file. Results return through PhotoPicker.onActivityResult.
 */
package com.renverix.health.doctor.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.renverix.common.util.StorageUtil;
import com.renverix.health.doctor.R;

class PickerOptionListener implements DialogInterface.OnClickListener {
	
	final PhotoPicker owner;

	PickerOptionListener(PhotoPicker photoPicker) {
		this.owner = photoPicker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0: {
			// 选择本地图片，使用系统自带图片管理程序
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			owner.activity.startActivityForResult(intent, 0);
		}
			break;
		case 1:
			// 拍照，然后剪裁，上传
			if (!StorageUtil.isSdCardAvailable()) {
				ToastUtil2.showToast(owner.activity, owner.activity.getString(R.string.sd_card_is_invisable));
				return;
			}
			// prepareFile must run first so that getPhotoFile returns the new target.
			owner.prepareFile();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(owner.getPhotoFile()));
			owner.activity.startActivityForResult(intent, 1);
			break;
		}
	}

}
