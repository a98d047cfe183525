package com.android.app.lib.network;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one download on its own thread: GET the url (with a Range from the break point when the
 * saved part is there), write to the file guider's file and report to the listener.
 */
public class DownloadTask implements Runnable {

	private final DownloadRequest request;
	private volatile boolean stopped;
	private volatile boolean done;

	DownloadTask(DownloadRequest request) {
		this.request = request;
	}

	void start() {
		Thread thread = new Thread(this, "DownloadTask");
		thread.setDaemon(true);
		thread.setPriority(Math.max(Thread.MIN_PRIORITY,
				Math.min(Thread.MAX_PRIORITY, Thread.NORM_PRIORITY + request.getPriority())));
		thread.start();
	}

	/** Stops the download; the part written so far stays for a later resume. */
	public void stop() {
		stopped = true;
	}

	/** True once the download has ended: finished, failed or stopped. */
	public boolean isDone() {
		return done;
	}

	@Override
	public void run() {
		DownloadListener listener = request.getListener();
		HttpURLConnection conn = null;
		RandomAccessFile out = null;
		try {
			File file = request.getFileGuider().getFile();
			int offset = 0;
			if (request.isBreakPointEnabled() && request.getBreakPoint() > 0 && file.exists()
					&& file.length() >= request.getBreakPoint()) {
				offset = request.getBreakPoint();
			}
			conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (offset > 0) {
				conn.setRequestProperty("Range", "bytes=" + offset + "-");
			}
			int status = conn.getResponseCode();
			if (status == HttpURLConnection.HTTP_OK) {
				offset = 0;
			} else if (status != HttpURLConnection.HTTP_PARTIAL) {
				throw new java.io.IOException("HTTP " + status);
			}
			int length = conn.getContentLength() < 0 ? -1 : offset + conn.getContentLength();
			if (listener != null) {
				listener.onStart(length);
			}
			out = new RandomAccessFile(file, "rw");
			out.setLength(offset);
			out.seek(offset);
			InputStream in = conn.getInputStream();
			byte[] buf = new byte[8192];
			int downloaded = offset;
			long lastReport = 0;
			int n;
			while (!stopped && (n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
				downloaded += n;
				long now = System.currentTimeMillis();
				if (listener != null && now - lastReport >= request.getProgressInterval()) {
					lastReport = now;
					listener.onProgress(length, downloaded);
				}
			}
			in.close();
			out.close();
			out = null;
			if (stopped) {
				return;
			}
			request.getFileGuider().publish(file);
			if (listener != null) {
				listener.onProgress(length, downloaded);
				listener.onEnd(file);
			}
		} catch (Exception e) {
			if (listener != null && !stopped) {
				listener.onError(e.toString());
			}
		} finally {
			done = true;
			if (out != null) {
				try {
					out.close();
				} catch (java.io.IOException e) {
					// nothing more to save
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
