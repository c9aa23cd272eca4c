/*
 * Runnable that asks its AudioCache owner to download value into a file for key. On success it
 * records value against key in the owner's cachedPaths and posts message 0 carrying the path to
 * the handler; on failure it posts message 1.
 */
package com.renverix.health.doctor.util;

import android.os.Handler;
import android.os.Message;

class CacheLoadTask implements Runnable {

	final AudioCache owner;
	private final String key;
	private final String value;
	private final Handler handler;

	CacheLoadTask(AudioCache audioCache, String key, String value, Handler handler) {
		this.owner = audioCache;
		this.key = key;
		this.value = value;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Tasks given the same String instance as key run one at a time, so a repeat load waits
		// for the first to finish.
		synchronized (key) {
			String path = owner.downloadToFile(value, key);
			if (path != null) {
				owner.cachedPaths.put(value, key);
				Message msg = handler.obtainMessage(0, path);
				handler.sendMessage(msg);
			} else {
				Message msg = handler.obtainMessage(1);
				handler.sendMessage(msg);
			}
		}
	}
}
