package com.android.app.lib.network;

/**
 * A DownloadListener (the name the update service uses).
 */
public interface DownloadProgressListener extends DownloadListener {
}
