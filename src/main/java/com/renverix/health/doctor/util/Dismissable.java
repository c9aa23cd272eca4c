/*
 * Declares a single dismiss callback for objects that can close.
 */
package com.renverix.health.doctor.util;

public interface Dismissable {
	public void dismiss();
}
