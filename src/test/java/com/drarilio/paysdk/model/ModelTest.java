package com.drarilio.paysdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selvatia.game.leyo.ProjectRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(ProjectRunner.class)
public class ModelTest {

	private static UserProfile profile(String token, String name) {
		UserProfile p = new UserProfile();
		p.setToken(token);
		p.setUsername(name);
		return p;
	}

	@Test
	public void userProfileKeepsLoginPrefsAndEqualsByToken() {
		Context context = RuntimeEnvironment.getApplication();
		// With nothing saved, the username is null and auto-login defaults to on.
		assertNull(UserProfile.readLoginUsername(context));
		assertTrue(UserProfile.readAutoLogin(context));
		UserProfile.saveLoginUsername(context, "alice");
		UserProfile.saveAutoLogin(context, false);
		assertEquals("alice", UserProfile.readLoginUsername(context));
		assertFalse(UserProfile.readAutoLogin(context));

		// Equality and hash go by token alone; the username is ignored.
		assertEquals(profile("t1", "a"), profile("t1", "b"));
		assertEquals(profile("t1", "a").hashCode(), profile("t1", "b").hashCode());
		assertNotEquals(profile("t1", "a"), profile("t2", "a"));
		UserProfile noToken = profile(null, "a");
		assertEquals(noToken, noToken);
		// With a null token, a profile equals only itself.
		assertNotEquals(noToken, profile(null, "a"));
	}

	@Test
	public void productConfigListsItemIdsAndPairsAreBuilt() {
		ProductConfig config = new ProductConfig();
		// A new config has null lists, and adding null does not create one.
		assertNull(config.getItemNames());
		config.addItem(null);
		assertNull(config.getItems());
		for (String id : new String[]{"gold", "gem"}) {
			ProductItem item = new ProductItem();
			item.setItemId(id);
			item.setItemName("name of " + id);
			config.addItem(item);
		}
		// Lists item ids, not names, in the order they were added.
		assertEquals(Arrays.asList("gold", "gem"), config.getItemNames());

		NameValuePair pair = NameValuePair.of("amount", "6");
		assertEquals("amount", pair.getKey());
		assertEquals("6", pair.getValue());
	}
}
