/*
 * Lifecycle of an AsyncTask: execute moves PENDING to RUNNING, and finish sets FINISHED.
 */
package com.renverix.async.task;

public enum Status {
	PENDING, RUNNING, FINISHED
}
