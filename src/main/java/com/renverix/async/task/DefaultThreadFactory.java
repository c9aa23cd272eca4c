/*
 * Names each new thread "AsyncTask #n", with n counting up from 1 across every thread this factory
 * makes.
 */
package com.renverix.async.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class DefaultThreadFactory implements ThreadFactory {
	private final AtomicInteger mCount = new AtomicInteger(1);

	@Override
	public Thread newThread(final Runnable r) {
		return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
	}
}
