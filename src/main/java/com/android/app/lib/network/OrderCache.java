package com.android.app.lib.network;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of downloads: submit starts one; the tasks are kept until cleared.
 */
public class OrderCache {

	private final List<DownloadTask> tasks = new ArrayList<DownloadTask>();

	public DownloadTask submit(DownloadRequest request) {
		DownloadTask task = new DownloadTask(request);
		synchronized (tasks) {
			tasks.add(task);
		}
		task.start();
		return task;
	}

	/** Forgets the shared queue's ended downloads; running ones go on. */
	public static void clear() {
		OrderCache cache = OrderCacheProvider.getInstance();
		synchronized (cache.tasks) {
			for (int i = cache.tasks.size() - 1; i >= 0; i--) {
				DownloadTask task = cache.tasks.get(i);
				if (task.isDone()) {
					cache.tasks.remove(i);
				}
			}
		}
	}
}
