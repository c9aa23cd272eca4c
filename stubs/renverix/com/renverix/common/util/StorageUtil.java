// Stand-in for the maker's shared library, which no registry serves: only the members that the app calls.
package com.renverix.common.util;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

/**
 * Small replacement for the maker's storage helper.
 */
public class StorageUtil {

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The app's pictures folder on external storage when it is mounted, else "photo" under the
	 * app's files folder; created if missing.
	 */
	public static File getPhotoDir(Activity activity) {
		File dir = isSdCardAvailable() ? activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
		if (dir == null) {
			dir = new File(activity.getFilesDir(), "photo");
		}
		dir.mkdirs();
		return dir;
	}
}
