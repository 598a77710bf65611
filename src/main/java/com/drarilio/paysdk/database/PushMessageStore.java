/*
 * Stores push messages as rows of the push table in SdkDatabaseHelper's database, and each row
 * carries an unread flag. Every method gets a fresh handle from the helper and closes it before
 * returning, so the next call reopens the database. Read methods let database errors propagate.
 * Write methods catch them, print the stack trace and return false, or return nothing in
 * setReadStatus.
 */
package com.drarilio.paysdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.drarilio.paysdk.model.PushMessage;
import com.drarilio.paysdk.model.PushPayload;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Reads and writes the push table in SdkDatabaseHelper's database. Reads and writes hold the
 * helper's shared lock.
 */
public class PushMessageStore {

	public static final String TABLE_NAME = "push";

	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_MSG_ID = "msgId";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_MESSAGE = "message";
	public static final String COLUMN_TYPE = "type";
	public static final String COLUMN_TIME = "time";
	public static final String COLUMN_IS_READ = "isRead";
	public static final String COLUMN_RESERVER = "reserver";
	public static final String COLUMN_URL = "url";

	private SdkDatabaseHelper helper;
	private ReentrantLock lock;

	private static PushMessageStore instance = null;

	private PushMessageStore(Context context) {
		helper = SdkDatabaseHelper.getInstance(context);
		lock = helper.getLock();
	}

	public static PushMessageStore getInstance(Context context) {
		// The store is created once, so later calls ignore their context argument.
		if (instance == null) {
			instance = new PushMessageStore(context);
		}
		return instance;
	}

	public int getUnreadCount() {
		lock.lock();
		try {
			SQLiteDatabase db = helper.getReadableDatabase();
			// Rows from insertMessage start with isRead at 0, so each message counts here until
			// setReadStatus marks it read.
			String sql = "SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE " + COLUMN_IS_READ + "=0";
			Cursor cursor = db.rawQuery(sql, null);

			int count = 0;
			// COUNT(*) yields one row even for an empty table, so that case returns 0.
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}

			cursor.close();
			db.close();
			return count;
		} finally {
			lock.unlock();
		}
	}

	public void setReadStatus(String msgId, boolean isRead) {
		// A null or empty id returns before the lock or the database is touched.
		if (TextUtils.isEmpty(msgId)) return;

		SQLiteDatabase db = null;
		try {
			lock.lock();
			db = helper.getWritableDatabase();
			// The flag is stored as 1 or 0. An id that matches no row updates nothing, and this is
			// not reported.
			db.execSQL("UPDATE " + TABLE_NAME + " SET " + COLUMN_IS_READ + "=? WHERE " + COLUMN_MSG_ID + "=?", new Object[]{
					isRead ? 1 : 0,	msgId
			});


		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) db.close();
			lock.unlock();
		}
	}

	public boolean insertMessage(PushPayload payload) {
		// The message id, time and url come from the extras, so a payload without extras is
		// rejected.
		if (payload == null || payload.getExtras() == null) {
			return false;
		}

		SQLiteDatabase db = null;
		boolean success = true;
		try {
			lock.lock();
			db = helper.getWritableDatabase();
			String sql = "INSERT INTO " + TABLE_NAME + "(" +
					COLUMN_TITLE + "," +
					COLUMN_MESSAGE + "," +
					COLUMN_TYPE + "," +
					COLUMN_MSG_ID + "," +
					COLUMN_TIME + "," +
					COLUMN_URL + "," +
					COLUMN_IS_READ +
					") " +
					" VALUES(?,?,?,?,?,?,?)";

			// The values bind in the order of the column list above. The _id comes from
			// autoincrement, reserver stays null, and isRead starts at 0.
			db.execSQL(sql, new Object[]{
					payload.getTitle(),
					payload.getMessage(),
					payload.getContentType(),
					payload.getExtras().getMsgId(),
					payload.getExtras().getMsgTime(),
					payload.getExtras().getLinkUrl(),
					0
			});
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		} finally {
			if (db != null) db.close();
			lock.unlock();
		}

		return success;
	}

	public boolean deleteMessage(String msgId) {
		if (TextUtils.isEmpty(msgId)) return false;

		SQLiteDatabase db = null;
		try {
			lock.lock();
			db = helper.getWritableDatabase();
			// msgId has no unique constraint, so every row with this id is removed. The method
			// returns true even when no row matched.
			db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_MSG_ID + "=?", new Object[]{
					msgId
			});
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (db != null) db.close();
			lock.unlock();
		}
		return true;
	}

	public ArrayList<PushPayload> getAllMessages() {
		ArrayList<PushPayload> messages = new ArrayList<PushPayload>();

		lock.lock();
		try {
			SQLiteDatabase db = helper.getReadableDatabase();
			// The time column is text, so newest-first means descending string order.
			String sql = "SELECT * FROM " + TABLE_NAME + " " + " ORDER BY " + COLUMN_TIME + " DESC";

			Cursor cursor = db.rawQuery(sql, null);

			while (cursor.moveToNext()) {
				PushPayload payload = new PushPayload();
				PushMessage message = new PushMessage();

				// Each column is looked up by name, so the column order in SELECT * does not
				// matter.
				payload.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
				payload.setMessage(cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE)));
				payload.setContentType(cursor.getInt(cursor.getColumnIndex(COLUMN_TYPE)));
				// Any nonzero isRead value counts as read.
				payload.setRead(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_READ)) != 0);

				message.setMsgId(cursor.getString(cursor.getColumnIndex(COLUMN_MSG_ID)));
				message.setMsgTime(cursor.getString(cursor.getColumnIndex(COLUMN_TIME)));
				message.setLinkUrl(cursor.getString(cursor.getColumnIndex(COLUMN_URL)));

				payload.setExtras(message);

				messages.add(payload);
			}

			cursor.close();
			db.close();
			return messages;
		} finally {
			lock.unlock();
		}
	}

	public boolean deleteAllMessages() {
		SQLiteDatabase db = null;
		try {
			lock.lock();
			db = helper.getWritableDatabase();
			// This removes every row but keeps the table.
			db.execSQL("DELETE FROM " + TABLE_NAME);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (db != null) db.close();
			lock.unlock();
		}
		return true;
	}
}
