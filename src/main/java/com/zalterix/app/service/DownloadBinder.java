package com.zalterix.app.service;

import android.os.Binder;

/**
 * What a bound client gets from the pausable download service: the service itself.
 */
public class DownloadBinder extends Binder {
	final PausableDownloadService service;

	DownloadBinder(PausableDownloadService service) {
		this.service = service;
	}

	public PausableDownloadService getService() {
		return service;
	}
}
