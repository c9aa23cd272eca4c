/*
 * Runs a doInBackground body on an executor and delivers its result back through one shared
 * handler. execute checks the status, calls onPreExecute on the caller's thread, stores the params
 * in the worker and submits the FutureTask. The worker's call runs doInBackground, and postResult
 * sends message code 1 to InternalHandler, whose finish calls onCancelled or onPostExecute and
 * marks the task FINISHED. Each instance can be executed once, and cancel sets a flag that finish
 * reads.
 */
package com.renverix.async.task;

import com.renverix.lib.async.SdkCheck;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask<Params, Progress, Result> {

	private static final ThreadFactory threadFactory = new DefaultThreadFactory();

	private static final BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<Runnable>(
			10);

	/**
	 * Work goes first to up to 5 threads, then up to 10 tasks wait in poolQueue, and only then do
	 * extra threads start, up to 128. Once 128 run and 10 wait, a new task causes the oldest
	 * waiting one to be dropped.
	 */
	public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
			5, 128, 1, TimeUnit.SECONDS, poolQueue, threadFactory,
			new ThreadPoolExecutor.DiscardOldestPolicy());

	public static final Executor defaultExecutor = SdkCheck.hasHoneycomb() ? new SerialExecutor()
			: Executors.newSingleThreadExecutor(threadFactory);

	public static final Executor dualThreadExecutor = Executors
			.newFixedThreadPool(2, threadFactory);

	/**
	 * The no-argument Handler binds to the looper of the thread that first initializes this class,
	 * so finish and the callbacks run there.
	 */
	private static final InternalHandler handler = new InternalHandler();

	private static volatile Executor sDefaultExecutor = defaultExecutor;

	private volatile Status status = Status.PENDING;

	private final AtomicBoolean cancelled = new AtomicBoolean();
	final AtomicBoolean taskInvoked = new AtomicBoolean();

	private final WorkerBase<Params, Result> worker;

	private final FutureTask<Result> future;

	public AsyncTask() {
		worker = new WorkerTask(this);
		future = new AsyncFutureTask(this, worker);
	}

	/**
	 * Posts only when the worker never set taskInvoked, because a worker that ran has already
	 * posted its own result; this keeps a result from being delivered twice.
	 */
	final void postResultIfNotCancelled(final Result result) {
		if (!taskInvoked.get()) {
			postResult(result);
		}
	}

	/**
	 * Returns the result unchanged so the worker can also return it as the future's value.
	 */
	final Result postResult(final Result result) {
		handler.obtainMessage(MESSAGE_POST_RESULT,
				new AsyncTaskResult<Result>(this, result)).sendToTarget();
		return result;
	}

	final void finish(final Result result) {
		if (isCancelled()) {
			onCancelled(result);
		} else {
			onPostExecute(result);
		}
		// Set after the callback, so the status still reads RUNNING while onPostExecute or
		// onCancelled runs.
		status = Status.FINISHED;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(final Result result) {
	}

	@SuppressWarnings({ "unchecked" })
	public final AsyncTask<Params, Progress, Result> execute(
			final Executor executor, final Params... params) {
		if (status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException(
						"Cannot execute task:"
								+ " the task is already running.");
			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task:"
								+ " the task has already been executed "
								+ "(a task can be executed only once)");
			default:
				break;
			}
		}

		// Set before onPreExecute, so a second execute call made from inside it hits the RUNNING
		// branch and throws.
		status = Status.RUNNING;

		onPreExecute();
		// Params must be stored before submission, because the worker reads them when the executor
		// runs the future.
		worker.params = params;

		executor.execute(future);

		return this;
	}

	public final boolean cancel(final boolean mayInterruptIfRunning) {
		// The flag is set even when future.cancel returns false, so a result not yet delivered
		// still goes to onCancelled.
		cancelled.set(true);
		return future.cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return cancelled.get();
	}

	protected void onCancelled() {
	}

	protected void onCancelled(final Result result) {
		onCancelled();
	}

	/**
	 * Matches case 1 in InternalHandler, which routes the message to finish.
	 */
	private static final int MESSAGE_POST_RESULT = 0x1;

	protected void onProgressUpdate(final Progress... values) {
	}
}
