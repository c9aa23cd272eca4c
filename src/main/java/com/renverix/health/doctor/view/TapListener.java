/*
 * Receives single taps and double taps on the chart; a double tap also carries the index of the
 * tapped day column.
 */
package com.renverix.health.doctor.view;

public interface TapListener {

	public void onSingleTap();
	
	public void onDoubleTap(int positon);
}
