package com.renverix.async.task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The task's future: once the worker ends, delivers the result if the worker never started
 * (cancelled before it ran, then with a null result).
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
class AsyncFutureTask<Result> extends FutureTask<Result> {
	private final AsyncTask task;

	AsyncFutureTask(final AsyncTask task, final WorkerBase worker) {
		super(worker);
		this.task = task;
	}

	@Override
	protected void done() {
		try {
			task.postResultIfNotCancelled(get());
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
		} catch (CancellationException e) {
			task.postResultIfNotCancelled(null);
		}
	}
}
