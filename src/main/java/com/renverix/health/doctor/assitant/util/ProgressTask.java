/*
 * Timer callback posting message 256 to the bar's handler, which runs the step there.
 */
package com.renverix.health.doctor.assitant.util;

import java.util.TimerTask;

class ProgressTask extends TimerTask {
	RoundProgressBar progressBar;
	@Override
	public void run() {
		this.progressBar.handler.obtainMessage(256).sendToTarget();
	}
}
