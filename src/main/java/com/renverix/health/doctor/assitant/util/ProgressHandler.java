/*
 * Runs each animation step of a RoundProgressBar on this Handler's thread, in reply to the 256
 * messages ProgressTask posts from a timer.
 */
package com.renverix.health.doctor.assitant.util;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final RoundProgressBar progressBar;

	ProgressHandler(RoundProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 256) {
			if (this.progressBar.running) {
				this.progressBar.animatedProgress += this.progressBar.progressStep;
				this.progressBar.setProgress((int) this.progressBar.animatedProgress);

				// Strictly greater: with max 100 and step 1, the tick reaching 101 ends the run,
				// after setProgress has clamped the shown value to 100.
				if (this.progressBar.animatedProgress > this.progressBar.max) {
					this.progressBar.running = false;
					this.progressBar.max = this.progressBar.defaultMax;
					if (this.progressBar.progressTask != null) {
						this.progressBar.progressTask.cancel();
						this.progressBar.progressTask = null;
					}
				}
			}
		}
	}
}
