/*
 * Keeps one process-wide PaySDK database file in the storage-path directory. DatabaseHelperBase
 * opens it, and on the first open it runs onCreate to create the game table and the file-download
 * table.
 */
package com.drarilio.paysdk.database;

import android.database.sqlite.SQLiteDatabase;

import com.drarilio.paysdk.util.StoragePaths;

import java.io.File;

public class PaySdkDatabase extends DatabaseHelperBase {

	private static final int DATABASE_VERSION = 1; // db version
	protected static final String DATABASE_NAME = "PaySDK";

	private final static String DATABASE_PATH = StoragePaths.DATABASE_DIR;

	private static class InstanceHolder {
		/**
		 * This runs on the first call to getInstance, when the JVM initializes the holder class,
		 * so the database is created only once.
		 */
		private static PaySdkDatabase instance = new PaySdkDatabase();
	}

	private PaySdkDatabase() {
		super(null, DATABASE_PATH, DATABASE_NAME, null, DATABASE_VERSION);

		File dir = new File(DATABASE_PATH);
		if (!dir.exists()) {dir.mkdirs();}
	}

	protected static PaySdkDatabase getInstance() {
		return InstanceHolder.instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		GameTableSetup.createTable(db);
		FileDownloadTableSetup.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
