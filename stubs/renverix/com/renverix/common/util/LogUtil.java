// Stand-in for the maker's shared library, which no registry serves: only the members that the app calls.
package com.renverix.common.util;

import android.util.Log;

/**
 * Small replacement for the maker's logging helper: (tag, msg) pairs go to android.util.Log.
 */
public class LogUtil {

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
