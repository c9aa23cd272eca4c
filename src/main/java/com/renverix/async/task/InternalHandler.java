/*
 * Dispatches task messages on the handler's thread: code 1 finishes the task with the first data
 * item, code 2 passes the whole array to onProgressUpdate, and other codes are ignored.
 */
package com.renverix.async.task;

import android.os.Handler;
import android.os.Message;

class InternalHandler extends Handler {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void handleMessage(final Message msg) {
		AsyncTaskResult result = (AsyncTaskResult) msg.obj;
		switch (msg.what) {
		case 1: {
			result.task.finish(result.data[0]);
		}
			break;
		case 2 : 
			result.task.onProgressUpdate(result.data);
			break;
		default: {

			break;
		}
		}
	}
}
