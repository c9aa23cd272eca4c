/*
 * A touch listener for the chat screen that does nothing; returning false leaves the event
 * unconsumed, so the view's normal handling still runs.
 */
package com.renverix.health.doctor;

import android.view.MotionEvent;
import android.view.View;

class EmptyTouchListener implements View.OnTouchListener {
	final DoctorChatActivity activity;

	EmptyTouchListener(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
