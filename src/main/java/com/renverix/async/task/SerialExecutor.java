/*
 * Runs submitted runnables one at a time, in submission order, on THREAD_POOL_EXECUTOR. Each one
 * is wrapped so that when it ends it schedules the next, and active stays non-null while one is
 * running.
 */
package com.renverix.async.task;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class SerialExecutor implements Executor {
	final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
	Runnable active;

	protected synchronized void scheduleNext() {
		if ((active = tasks.poll()) != null) {
			AsyncTask.THREAD_POOL_EXECUTOR.execute(active);
		}
	}

	@Override
	public synchronized void execute(final Runnable r) {
		tasks.offer(new SerialRunnable(this, r));
		// Only starts a runnable when none is active; otherwise the finishing one picks this up.
		if (active == null) {
			scheduleNext();
		}
	}

}
