/*
 * Callback that hands a single selected string to its implementer.
 */
package com.renverix.health.doctor.assitant.custom;

public interface StringSelectListener {
	void onSelected(String result);
}
