package com.android.app.lib.utils;

/**
 * Work that must run on the main thread (posted by the library).
 */
public abstract class UIRunnable implements Runnable {
}
