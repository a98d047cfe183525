package com.android.app.lib.http;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Daemon threads named after the pool, so they never keep the process alive.
 */
class PoolThreadFactory implements ThreadFactory {

	private final AtomicInteger count = new AtomicInteger();

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r, "HttpGroupaAsynPool-" + count.incrementAndGet());
		thread.setDaemon(true);
		return thread;
	}
}
