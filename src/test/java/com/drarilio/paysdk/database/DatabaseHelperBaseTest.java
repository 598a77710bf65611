package com.drarilio.paysdk.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.selvatia.game.leyo.ProjectRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(ProjectRunner.class)
public class DatabaseHelperBaseTest {

	/** Records its callbacks; with fail set, onUpgrade throws and the next onOpen throws once. */
	static class Helper extends DatabaseHelperBase {
		int created;
		/**
		 * -1 means onUpgrade never ran.
		 */
		int upgradedFrom = -1;
		boolean fail;

		Helper(String name, int version) {
			// No context, just a path. The test never makes a/b, so the helper must create the
			// folders.
			super(null, dir().getPath(), name, null, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			created++;
			db.execSQL("CREATE TABLE t(x)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			if (fail) throw new SQLiteException("upgrade failed");
			upgradedFrom = oldVersion;
		}

		@Override
		public void onOpen(SQLiteDatabase db) {
			if (fail) {
				fail = false;
				throw new SQLiteException("locked");
			}
		}
	}

	static File dir() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "a/b");
	}

	@Test
	public void createsFileAtPathThenUpgradesItsVersion() {
		Helper first = new Helper("x.db", 1);
		SQLiteDatabase db = first.getWritableDatabase();
		assertTrue(new File(dir(), "x.db").exists());
		assertEquals(1, first.created);
		assertEquals(1, db.getVersion());
		// The open writable database is handed back for reads too.
		assertSame(db, first.getReadableDatabase());
		first.close();

		Helper second = new Helper("x.db", 3);
		// The file goes from 1 to 3 through a single onUpgrade from version 1, with no onCreate.
		assertEquals(3, second.getWritableDatabase().getVersion());
		assertEquals(0, second.created);
		assertEquals(1, second.upgradedFrom);
		second.close();

		try {
			// Version 0 is refused when the helper is built.
			new Helper("x.db", 0);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void nullNameIsInMemoryAndHasNoReadOnlyFallback() {
		Helper memory = new Helper(null, 1);
		SQLiteDatabase db = memory.getWritableDatabase();
		assertEquals(1, memory.created);
		// A null name opens an in-memory database, with no file.
		assertEquals(":memory:", db.getPath());
		memory.close();
		// The next open now fails, and an in-memory database has no read-only retry, so the error
		// comes out.
		memory.fail = true;
		try {
			memory.getReadableDatabase();
			fail();
		} catch (SQLiteException expected) {
		}
	}

	@Test
	public void readableFallsBackToReadOnlyOnlyAtTheSameVersion() {
		// Creates y.db at version 1, so the next helper opens an existing file.
		new Helper("y.db", 1).getWritableDatabase().close();

		Helper locked = new Helper("y.db", 1);
		locked.fail = true;
		// The first open throws once, then a read-only open at the same version succeeds.
		SQLiteDatabase db = locked.getReadableDatabase();
		assertTrue(db.isReadOnly());
		assertEquals(1, db.getVersion());
		locked.close();

		Helper newer = new Helper("y.db", 2);
		// The version differs, so a read-only open cannot upgrade and the error names both
		// versions.
		newer.fail = true;
		try {
			newer.getReadableDatabase();
			fail();
		} catch (SQLiteException expected) {
			assertTrue(expected.getMessage().startsWith("Can't upgrade read-only database from version 1 to 2"));
		}

		// a file that opens neither way gives the database error
		new File(dir(), "folder.db").mkdirs();
		try {
			new Helper("folder.db", 1).getReadableDatabase();
			fail();
		} catch (SQLiteException expected) {
		}
	}

	@Test
	public void paySdkDatabaseCreatesItsTwoTables() {
		// One shared instance; its database must hold both tables.
		SQLiteDatabase db = PaySdkDatabase.getInstance().getWritableDatabase();
		Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN (?,?)", new String[]{"GameTB", "FileDownloadTB"});
		assertEquals(2, c.getCount());
		c.close();
	}
}
