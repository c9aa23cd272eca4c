/*
 * Callable carrying the params that AsyncTask.execute stores before submitting it.
 */
package com.renverix.async.task;

import java.util.concurrent.Callable;

abstract class WorkerBase<Params, Result> implements Callable<Result> {
	Params[] params;
}
