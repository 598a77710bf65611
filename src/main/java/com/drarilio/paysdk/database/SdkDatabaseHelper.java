/*
 * Opens the SDK's own database through SQLiteOpenHelper as a single instance. When the database
 * file is first created, it builds the push table and the file-download table. Its fair lock is
 * shared with PushMessageStore, which holds it around each read and write.
 */
package com.drarilio.paysdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.locks.ReentrantLock;

public class SdkDatabaseHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1; // db version
	protected static final String DATABASE_NAME = "DrariLioSdkDatabase";

	/**
	 * Fair lock, so waiting callers get it in arrival order. This class never takes it;
	 * PushMessageStore acquires it through getLock.
	 */
	private final ReentrantLock lock = new ReentrantLock(true);

	private static SdkDatabaseHelper instance = null;

	private SdkDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * The method is synchronized so that concurrent first calls build one helper. It keeps the
	 * application context rather than the caller's context.
	 */
	public synchronized static SdkDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new SdkDatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	private void createTables(SQLiteDatabase db) {
		createPushTable(db);
		FileDownloadTableSetup.createTable(db);
	}

	/**
	 * msgId has no index or uniqueness, and time is stored as text. isRead holds 0 for unread and
	 * nonzero for read.
	 */
	private void createPushTable(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE TABLE IF NOT EXISTS ").append(PushMessageStore.TABLE_NAME).append("(");

		sql.append(PushMessageStore.COLUMN_ID).append(" integer primary key autoincrement, ");
		sql.append(PushMessageStore.COLUMN_TITLE).append(" varchar(100), ");
		sql.append(PushMessageStore.COLUMN_MESSAGE).append(" varchar(1024), ");
		sql.append(PushMessageStore.COLUMN_TYPE).append(" integer, ");
		sql.append(PushMessageStore.COLUMN_IS_READ).append(" integer, ");
		sql.append(PushMessageStore.COLUMN_MSG_ID).append(" varchar(100), ");
		sql.append(PushMessageStore.COLUMN_TIME).append(" varchar(100), ");
		sql.append(PushMessageStore.COLUMN_URL).append(" varchar(256), ");
		sql.append(PushMessageStore.COLUMN_RESERVER).append(" varchar(1024)");
		sql.append(")");

		db.execSQL(sql.toString());
	}

	public ReentrantLock getLock() {
		return lock;
	}

	/**
	 * SQLiteOpenHelper calls this only for a database that has no version yet. IF NOT EXISTS
	 * leaves any existing table untouched.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	/**
	 * With DATABASE_VERSION at 1, no stored version is older. Raising the version with this body
	 * empty leaves existing tables unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
