// Stand-in for the maker's shared library, which no registry serves: only the members that the app calls.
package com.renverix.lib.async;

import android.os.Build;

/**
 * Small replacement for the maker's SDK level check.
 */
public class SdkCheck {

	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
