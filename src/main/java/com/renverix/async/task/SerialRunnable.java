/*
 * Runs the wrapped runnable and then, even if it throws, asks its SerialExecutor to start the next
 * queued one, so the queue never stalls.
 */
package com.renverix.async.task;

class SerialRunnable implements Runnable {
	final SerialExecutor serialExecutor;
	private final Runnable runnable;

	SerialRunnable(final SerialExecutor serialExecutor, final Runnable r) {
		this.serialExecutor = serialExecutor;
		runnable = r;
	}

	@Override
	public void run() {
		try {
			runnable.run();
		} finally {
			serialExecutor.scheduleNext();
		}
	}
}
