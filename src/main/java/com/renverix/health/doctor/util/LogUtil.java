/*
 * Writes error messages to the Android log under the tag info.
 */
package com.renverix.health.doctor.util;

import android.util.Log;

public class LogUtil {

	public static void logError(String msg) {
		Log.e("info", msg);
		
	}
	
}
