/*
 * Callback that DatePickerHelper calls with an accepted date as formatted text.
 */
package com.renverix.health.doctor.util;

public interface OnDatePickedListener {

	public void onDatePicked(String dateResult);
}
