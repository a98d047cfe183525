package com.android.app.lib.utils;

import android.content.Context;

import com.android.app.lib.MLibApp;

import java.io.File;

/**
 * Where a download is saved: the space (1 internal files, 2 external files when there is one), the
 * file name (fixed when immutable, else made unique by a time stamp) and the mode (1: readable by
 * other apps, as the package installer needs).
 */
public class FileGuider {

	public static final int SPACE_INTERNAL = 1;
	public static final int SPACE_EXTERNAL = 2;
	public static final int MODE_WORLD_READABLE = 1;

	private int space = SPACE_INTERNAL;
	private boolean immutable;
	private String fileName;
	private int mode;
	private String uniqueName;

	public void setSpace(int space) {
		this.space = space;
	}

	public void setImmutable(boolean immutable) {
		this.immutable = immutable;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
		uniqueName = null;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/** The full path of the file. */
	public String getFileName() {
		return getFile().getAbsolutePath();
	}

	public File getFile() {
		Context context = MLibApp.getInstance();
		File dir = space == SPACE_EXTERNAL ? context.getExternalFilesDir(null) : null;
		if (dir == null) {
			dir = context.getFilesDir();
		}
		dir.mkdirs();
		if (immutable) {
			return new File(dir, fileName);
		}
		if (uniqueName == null) {
			uniqueName = System.currentTimeMillis() + "_" + fileName;
		}
		return new File(dir, uniqueName);
	}

	/** Applies the mode to the finished file. */
	public void publish(File file) {
		if (mode == MODE_WORLD_READABLE) {
			file.setReadable(true, false);
		}
	}
}
