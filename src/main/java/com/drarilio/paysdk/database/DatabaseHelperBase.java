package com.drarilio.paysdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.drarilio.paysdk.util.Logger;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Opens and versions a database file at path/name, which can sit outside the app's default
 * database directory. A null name gives an in-memory database.
 */
public abstract class DatabaseHelperBase {

	private static final String TAG = DatabaseHelperBase.class.getSimpleName();

	private final Context context;
	private SQLiteDatabase database = null;
	private final String name;
	private final SQLiteDatabase.CursorFactory factory;
	private final int version;
	private boolean initializing = false;
	private final String path;

	public DatabaseHelperBase(Context context, String path, String name, SQLiteDatabase.CursorFactory factory, int version) {
		// Version 0 marks a freshly created file below, so real versions start at 1.
		if (version < 1) {
			throw new IllegalArgumentException("Version must be >= 1, was " + version);
		}
		this.path = path;
		this.context = context;
		this.name = name;
		this.factory = factory;
		this.version = version;
	}

	/**
	 * Calls a no-argument lock() by reflection. If the runtime class has no such method, the
	 * exception is swallowed and nothing is locked.
	 */
	private void lockDatabase(SQLiteDatabase db) {
		Class dbClass = db.getClass();
		Class[] paramTypes = new Class[0];
		Object[] args = new Object[0];

		try {
			Method declaredMethod = dbClass.getDeclaredMethod("lock", paramTypes);
			declaredMethod.setAccessible(true);
			declaredMethod.invoke(db, args);
		} catch (Exception iex) { }
	}

	private void unlockDatabase(SQLiteDatabase db) {
		Class dbClass = db.getClass();
		Class[] paramTypes = new Class[0];
		Object[] args = new Object[0];

		try {
			Method declaredMethod = dbClass.getDeclaredMethod("unlock", paramTypes);
			declaredMethod.setAccessible(true);
			declaredMethod.invoke(db, args);
		} catch (Exception iex) {
		}
	}

	public synchronized SQLiteDatabase getWritableDatabase() {
		if (database != null && database.isOpen() && !database.isReadOnly()) {
			return database; // The database is already open for business
		}

		// initializing is true while onCreate, onUpgrade and onOpen run. Calling back in from them
		// would reopen the file in the middle of setup.
		if (initializing) {
			throw new IllegalStateException("getWritableDatabase called recursively");
		}

		// If we have a read-only database open, someone could be using it
		// (though they shouldn't), which would cause a lock to be held on
		// the file, and our attempts to open the database read-write would
		// fail waiting for the file lock. To prevent that, we acquire the
		// lock on the read-only database, which shuts out other users.
		boolean success = false;
		SQLiteDatabase db = null;
		if (database != null) {
			lockDatabase(database);
		}
		try {
			initializing = true;
			if (name == null) {
				db = SQLiteDatabase.create(null);
			} else {

				File dir = new File(path);
				// openOrCreateDatabase needs the parent directory to exist.
				if (!dir.exists()) dir.mkdirs();

				db = SQLiteDatabase.openOrCreateDatabase(new File(path, name), factory);
			}

			// A version of 0 runs onCreate. Any other mismatch, including a file newer than
			// this.version, runs onUpgrade. The version is set inside the same transaction, so a
			// throw leaves it unchanged and the next open retries.
			int version = db.getVersion();
			if (version != this.version) {
				db.beginTransaction();
				try {
					if (version == 0) {
						onCreate(db);
					} else {
						onUpgrade(db, version, this.version);
					}
					db.setVersion(this.version);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
			onOpen(db);
			success = true;
			return db;
		} finally {
			initializing = false;
			// On success the previous handle is closed and replaced. On failure the new handle is
			// closed and the previous one is kept.
			if (success) {
				if (database != null) {
					try {
						database.close();
					} catch (Exception e) {
					}
					unlockDatabase(database);
				}
				database = db;
			} else {
				if (database != null)
					unlockDatabase(database);
				if (db != null)
					db.close();
			}
		}
	}

	public abstract void onCreate(SQLiteDatabase db);

	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

	public synchronized SQLiteDatabase getReadableDatabase() {
		if (database != null && database.isOpen()) {
			return database; // The database is already open for business
		}

		if (initializing) {
			throw new IllegalStateException("getReadableDatabase called recursively");
		}

		try {
			return getWritableDatabase();
		} catch (SQLiteException e) {
			// Only a file-backed database can fall back to read-only.
			if (name == null) {
				throw e; // Can't open a temp database read-only!
			}
			Logger.logErrorWithThrowable(TAG, "Couldn't open " + name + " for writing (will try read-only):", e);
		}

		SQLiteDatabase db = null;
		try {
			initializing = true;
			File file = new File(path, name);
			// A failed open throws its database error to the caller; there is no handle to go on with.
			db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), factory, SQLiteDatabase.OPEN_READONLY);
			// A read-only handle cannot create or upgrade the schema, so any version mismatch is
			// rejected.
			if (db.getVersion() != version) {
				throw new SQLiteException("Can't upgrade read-only database from version " + db.getVersion() + " to " + version + ": " + file.getAbsolutePath());
			}
			onOpen(db);
			Logger.logWarn(TAG, "Opened " + name + " in read-only mode");
			database = db;
			return database;
		} finally {
			initializing = false;
			// Closes a handle that was opened but not kept, for example when onOpen throws.
			if (db != null && db != database) {
				db.close();
			}
		}
	}

	public void onOpen(SQLiteDatabase db) {}

	/**
	 * Must not be called from onCreate, onUpgrade or onOpen.
	 */
	public synchronized void close() {
		if (initializing) {
			throw new IllegalStateException("Closed during initialization");
		}

		if (database != null && database.isOpen()) {
			database.close();
			database = null;
		}
	}

}
