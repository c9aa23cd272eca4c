/*
 * Callback interface with a single no-argument onSelect notice for a drop-down selection.
 */
package com.renverix.health.doctor.view;

public interface DropDownCallback {

	public void onSelect();
}
