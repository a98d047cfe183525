/*
 * Keeps the user names of past logins in a one-table SQLite database that is opened on first use
 * through the application instance; each name is stored once, with the time it was last saved, and
 * reads return the names newest first.
 */
package com.android.app.lib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.app.lib.MLibApp;

import java.util.ArrayList;

/**
 * The user names that logged in on this device, newest first (SQLite table user_names).
 */
public class UserNamesTable extends SQLiteOpenHelper {

	private static final String TABLE = "user_names";
	private static UserNamesTable helper;

	private UserNamesTable(Context context) {
		super(context, "lib_user_names.db", null, 1);
	}

	/**
	 * Synchronized so that concurrent first calls create and share a single helper.
	 */
	private static synchronized SQLiteDatabase db() {
		if (helper == null) {
			helper = new UserNamesTable(MLibApp.getInstance());
		}
		return helper.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Making name the primary key lets insertUserName's CONFLICT_REPLACE swap the old row for
		// one with the new time, so no duplicate row is added.
		db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, time INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public static ArrayList getUserNames() {
		ArrayList<String> names = new ArrayList<String>();
		Cursor c = db().query(TABLE, new String[] { "name" }, null, null, null, null, "time DESC");
		try {
			while (c.moveToNext()) {
				names.add(c.getString(0));
			}
		} finally {
			// Closed in finally so that a failed read does not leak the cursor.
			c.close();
		}
		return names;
	}

	/** Adds the name, or moves it to the top when it is there. */
	public static void insertUserName(String name) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("time", System.currentTimeMillis());
		db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public static void delUserName(String name) {
		db().delete(TABLE, "name = ?", new String[] { name });
	}
}
