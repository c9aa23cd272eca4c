/*
 * Timer task that cancels its own timer and resets the given view's loading flag to false when it
 * fires.
 */
package com.renverix.health.doctor.util;

import java.util.Timer;
import java.util.TimerTask;

class LoadTimeoutTask extends TimerTask {
	
	final LazyListView view;
	
	private final Timer timer;
	
	LoadTimeoutTask(LazyListView view, Timer timer) {
		super();
		this.view = view;
		this.timer = timer;
	}

	@Override
	public void run() {
		// Cancelling the timer stops it from running any further tasks.
		timer.cancel();
		view.loading = false;
	}
}
