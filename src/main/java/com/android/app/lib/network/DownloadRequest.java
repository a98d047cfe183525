package com.android.app.lib.network;

import com.android.app.lib.utils.FileGuider;

/**
 * What to download, where to save it, and from which byte to resume.
 */
public class DownloadRequest {

	private String url;
	private DownloadListener listener;
	private int progressInterval = 1000;
	private FileGuider fileGuider;
	private boolean breakPointEnabled;
	private int priority;
	private int breakPoint;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public DownloadListener getListener() {
		return listener;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public int getProgressInterval() {
		return progressInterval;
	}

	/** Least time between two onProgress calls, in ms. */
	public void setProgressInterval(int progressInterval) {
		this.progressInterval = progressInterval;
	}

	public FileGuider getFileGuider() {
		return fileGuider;
	}

	public void setFileGuider(FileGuider fileGuider) {
		this.fileGuider = fileGuider;
	}

	public boolean isBreakPointEnabled() {
		return breakPointEnabled;
	}

	public void setBreakPointEnabled(boolean breakPointEnabled) {
		this.breakPointEnabled = breakPointEnabled;
	}

	public int getPriority() {
		return priority;
	}

	/** Added to the normal thread priority of the download. */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getBreakPoint() {
		return breakPoint;
	}

	/** The byte offset to resume from (used when break points are enabled). */
	public void setBreakPoint(int breakPoint) {
		this.breakPoint = breakPoint;
	}
}
