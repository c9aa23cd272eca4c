/*
 * Callback for a tapped sports title row. It receives the MenuItem and its position in the popup's
 * list.
 */
package com.renverix.health.doctor.assitant.custom;

public interface SportsTitleSelectListener {
	public abstract void onItemSelected(MenuItem item, int index);
}
