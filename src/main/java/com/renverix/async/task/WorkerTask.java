/*
 * Background body of a task: it marks the task invoked, lowers the thread to background priority,
 * runs doInBackground and posts the result to the handler.
 */
package com.renverix.async.task;

import android.os.Process;

class WorkerTask extends WorkerBase {
	final AsyncTask outerTask;

	@SuppressWarnings("rawtypes")
	WorkerTask(final AsyncTask task) {
		outerTask = task;
	}

	@Override
	public Object call() {
		outerTask.taskInvoked.set(true);

		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		Object result = outerTask
				.postResult(outerTask.doInBackground(params));

		return result;
	}
}
