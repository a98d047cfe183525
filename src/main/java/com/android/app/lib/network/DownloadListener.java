package com.android.app.lib.network;

import java.io.File;

/**
 * Callbacks of a download, on the download's background thread. Sizes are in bytes and count
 * from the start of the file (a resumed download includes the part it already had).
 */
public interface DownloadListener {

	/** @param length the whole file's size, -1 when the server does not say */
	void onStart(int length);

	/** Called at most once per progress interval. */
	void onProgress(int length, int downloaded);

	void onEnd(File file);

	void onError(String message);
}
