package com.drarilio.paysdk.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarilio.paysdk.model.PushMessage;
import com.drarilio.paysdk.model.PushPayload;
import com.selvatia.game.leyo.ProjectRunner;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

@RunWith(ProjectRunner.class)
public class PushMessageStoreTest {

	/**
	 * Builds a payload whose title, message and link derive from the id.
	 */
	private static PushPayload push(String id, String time) {
		PushMessage m = new PushMessage();
		m.setMsgId(id);
		m.setMsgTime(time);
		m.setLinkUrl("http://push/" + id);
		PushPayload p = new PushPayload();
		p.setTitle("title " + id);
		p.setMessage("message " + id);
		p.setContentType(PushPayload.CONTENT_TYPE_HTML);
		p.setExtras(m);
		return p;
	}

	@Test
	public void insertsListsNewestFirstMarksReadAndDeletes() {
		PushMessageStore store = PushMessageStore.getInstance(RuntimeEnvironment.getApplication());
		// Inserted out of time order, so the list order shows sorting by message time, newest
		// first.
		assertTrue(store.insertMessage(push("a", "2024-01-01 09:00")));
		assertTrue(store.insertMessage(push("c", "2024-03-01 09:00")));
		assertTrue(store.insertMessage(push("b", "2024-02-01 09:00")));
		// A payload without extras is refused with false and adds no row; the list below still has
		// 3.
		assertFalse(store.insertMessage(new PushPayload()));

		List<PushPayload> all = store.getAllMessages();
		assertEquals(3, all.size());
		assertEquals("c", all.get(0).getExtras().getMsgId());
		assertEquals("a", all.get(2).getExtras().getMsgId());
		PushPayload newest = all.get(0);
		assertEquals("title c", newest.getTitle());
		assertEquals("message c", newest.getMessage());
		assertEquals(PushPayload.CONTENT_TYPE_HTML, newest.getContentType());
		assertEquals("http://push/c", newest.getExtras().getLinkUrl());
		assertEquals("2024-03-01 09:00", newest.getExtras().getMsgTime());
		assertFalse(newest.isRead());
		assertEquals(3, store.getUnreadCount());

		// Read status is set by message id, both ways. After sorting, b sits at index 1.
		store.setReadStatus("b", true);
		assertEquals(2, store.getUnreadCount());
		assertTrue(store.getAllMessages().get(1).isRead());
		store.setReadStatus("b", false);
		assertEquals(3, store.getUnreadCount());

		// An empty id matches no row and returns false.
		assertFalse(store.deleteMessage(""));
		assertTrue(store.deleteMessage("c"));
		all = store.getAllMessages();
		assertEquals(2, all.size());
		assertEquals("b", all.get(0).getExtras().getMsgId());

		assertTrue(store.deleteAllMessages());
		assertEquals(0, store.getAllMessages().size());
		assertEquals(0, store.getUnreadCount());
	}

	@Test
	public void aReadWaitsForTheWriteThatHoldsTheDatabase() throws Exception {
		PushMessageStore store = PushMessageStore.getInstance(RuntimeEnvironment.getApplication());
		SdkDatabaseHelper helper = SdkDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
		// The store reads through this helper, so its lock shuts readers out.
		ReentrantLock lock = helper.getLock();
		int[] unread = { -1 };
		Thread reader = new Thread(() -> unread[0] = store.getUnreadCount());
		// Taken before the reader starts, so the reader must wait.
		lock.lock();
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			reader.start();
			// Waits only 500 ms; the reader is expected to still be blocked.
			reader.join(500);
			// Written under the lock, so the count read later sees it.
			db.execSQL("DELETE FROM " + PushMessageStore.TABLE_NAME);
			assertTrue(reader.isAlive());
			db.close();
		} finally {
			lock.unlock();
		}
		reader.join();
		// 0 proves the read ran after the delete, not before; -1 would mean it never ran.
		assertEquals(0, unread[0]);
	}
}
