/*
 * Declares a single refresh callback for objects that can reload.
 */
package com.renverix.health.doctor.util;

public interface Refreshable {
	public void refresh();
}
