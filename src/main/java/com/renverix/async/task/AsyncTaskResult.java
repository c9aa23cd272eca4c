/*
 * Pairs a task with a varargs payload so the handler can route a message back to it.
 */
package com.renverix.async.task;

@SuppressWarnings("rawtypes")
class AsyncTaskResult<Data> {
	final AsyncTask task;
	final Data[] data;

	AsyncTaskResult(final AsyncTask task, final Data... data) {
		this.task = task;
		this.data = data;
	}
}
