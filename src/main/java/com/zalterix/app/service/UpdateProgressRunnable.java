/*
 * Carries one progress value into UpdateService's notification. It updates the custom view's text
 * and bar, then posts the notification again under id 1000.
 */
package com.zalterix.app.service;

import com.zalterix.app.R;

/**
 * Shows the download progress in the update notification, on the main thread.
 */
class UpdateProgressRunnable implements Runnable {
	final UpdateService service;
	private final int progress;

	UpdateProgressRunnable(UpdateService service, int progress) {
		this.service = service;
		this.progress = progress;
	}

	@Override
	public void run() {
		// There is nothing to update until the service has built its notification.
		if (service.notification == null) {
			return;
		}
		service.notification.contentView.setTextViewText(R.id.app_install_content_view_text,
				service.getString(R.string.install_app_download_pre_text) + progress + "%");
		service.notification.contentView.setProgressBar(R.id.app_install_content_view_progress, 100, progress, false);
		// Posting again under the same id 1000 replaces the shown notification rather than adding
		// another.
		service.notificationManager.notify(1000, service.notification);
	}
}
