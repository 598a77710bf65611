package com.drarilio.paysdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.drarilio.paysdk.model.ChannelInfo;
import com.drarilio.paysdk.model.PayOrder;
import com.selvatia.game.leyo.ProjectRunner;
import com.selvatia.game.leyo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;

@RunWith(ProjectRunner.class)
public class UtilTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void aesEncryptsToUpperCaseHexAndDecryptsBack() {
		// encrypt uses DEFAULT_KEY. The output is upper-case hex in whole 16-byte blocks of 32
		// digits each.
		String hex = AesCrypto.encrypt("secret-password");
		assertTrue(hex, hex.matches("([0-9A-F]{32})+"));
		assertEquals("secret-password", AesCrypto.decrypt(hex, AesCrypto.DEFAULT_KEY));
		String other = AesCrypto.encryptWithKey("pw", "0123456789abcdef");
		assertEquals("pw", AesCrypto.decrypt(other, "0123456789abcdef"));
		// Decrypting with the wrong key gives null rather than throwing.
		assertNull(AesCrypto.decrypt(other, AesCrypto.DEFAULT_KEY));
	}

	@Test
	public void bulletinIsSavedAndLoadedWithItsGame() {
		// With nothing saved, the defaults are null text, status 1 and rating 3.
		PayOrder empty = BulletinStore.loadBulletin(context);
		assertNull(empty.getOrderId());
		assertEquals(1, empty.getStatus());
		assertEquals(3f, empty.getChannel().getDiscount(), 0f);

		PayOrder bulletin = new PayOrder();
		bulletin.setOrderId("Server down at 10");
		bulletin.setStatus(2);
		bulletin.setProductId("http://bulletin");
		ChannelInfo game = new ChannelInfo();
		game.setDescription("com.game.pkg");
		game.setChannelId("Game");
		game.setExtra("http://dl");
		game.setIconUrl("http://icon");
		game.setDiscount(4.5f);
		game.setChannelName("RPG");
		bulletin.setChannel(game);
		BulletinStore.saveBulletin(context, bulletin);

		PayOrder loaded = BulletinStore.loadBulletin(context);
		assertEquals("Server down at 10", loaded.getOrderId());
		assertEquals(2, loaded.getStatus());
		assertEquals("http://bulletin", loaded.getProductId());
		ChannelInfo g = loaded.getChannel();
		assertEquals("com.game.pkg", g.getDescription());
		assertEquals("Game", g.getChannelId());
		assertEquals("http://dl", g.getExtra());
		assertEquals("http://icon", g.getIconUrl());
		assertEquals(4.5f, g.getDiscount(), 0f);
		assertEquals("RPG", g.getChannelName());
	}

	@Test
	public void formatSizeUnits() {
		// Zero has its own form, "0k". 1536 is 1.5 KiB, so it gives "1.50KB".
		assertEquals("0k", MiscUtil.formatSize(0));
		assertEquals("1.50KB", MiscUtil.formatSize(1536));
		// 1048575 bytes is 1023.999 KiB, which still shows in KB and rounds to "1024.00KB". 3<<19
		// is 1572864, which gives "1.50MB".
		assertEquals("1024.00KB", MiscUtil.formatSize((1 << 20) - 1));
		assertEquals("1.50MB", MiscUtil.formatSize(3 << 19));
	}

	@Test
	public void hideKeyboardAndPackageCheck() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EditText edit = new EditText(activity);
		activity.setContentView(edit);
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first so there is something for hideKeyboard to hide.
		imm.showSoftInput(edit, 0);
		MiscUtil.hideKeyboard(edit);
		assertFalse(shadowOf(imm).isSoftInputVisible());

		assertTrue(MiscUtil.isPackageInstalled(context, context.getPackageName()));
		assertFalse(MiscUtil.isPackageInstalled(context, "com.example.missing"));
	}

	@Test
	public void fileCacheKeepsFilesByUrlAndClearsThem() throws Exception {
		FileCache cache = new FileCache(context);
		File file = cache.getCacheFile("http://img/a.png");
		// The same URL always maps to the same file, which sits directly in the context cache dir.
		assertEquals(cache.getCacheFile("http://img/a.png"), file);
		assertEquals(context.getCacheDir(), file.getParentFile());
		new FileOutputStream(file).close();
		cache.clearCache();
		assertFalse(file.exists());
	}

	@Test
	public void bitmapCacheAndStreamCopy() throws Exception {
		BitmapCache bitmaps = new BitmapCache();
		Bitmap bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		bitmaps.putBitmap(7, bmp);
		assertSame(bmp, bitmaps.getBitmap(7));
		assertNull(bitmaps.getBitmap(8));
		bitmaps.clear();
		assertNull(bitmaps.getBitmap(7));

		byte[] data = new byte[300 * 1024];
		// The fixed seed gives the same bytes on every run.
		new Random(1).nextBytes(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamUtil.copyStream(new ByteArrayInputStream(data), out);
		assertArrayEquals(data, out.toByteArray());
	}

	@Test
	public void loggerWritesLogcatAndTheLogFile() throws Exception {
		// Logger sets up its file once; a fresh handler sees this test's mounted storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Field handler = Logger.class.getDeclaredField("logHandler");
		// logHandler is a private static field, so reflection replaces it.
		handler.setAccessible(true);
		handler.set(null, new Logger.LogHandler(Looper.getMainLooper()));
		Logger.logInfo("UtilTest", "hello");
		Logger.logVerbose("UtilTest", "detail");
		// Logcat entries appear at once and in call order.
		assertEquals("hello", ShadowLog.getLogsForTag("UtilTest").get(0).msg);
		assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("UtilTest").get(1).type);
		// The handler runs on the main looper, so the file holds the lines only after the looper
		// idles.
		shadowOf(Looper.getMainLooper()).idle();
		String log = new String(Files.readAllBytes(new File(StoragePaths.SDK_ROOT_DIR, "log.txt").toPath()));
		assertTrue(log, log.contains("I/UtilTest: hello\nV/UtilTest: detail\n"));
	}

	@Test
	public void resourceLookupsByName() {
		assertEquals(R.layout.lgsdk_options_dialog_layout, ResourceUtil.getLayoutId(context, "lgsdk_options_dialog_layout"));
		assertEquals(R.id.lgsdk_gift_vcode_layout_copy, ResourceUtil.getViewId(context, "lgsdk_gift_vcode_layout_copy"));
		assertEquals(R.drawable.lgsdk_pager_dots, ResourceUtil.getDrawableId(context, "lgsdk_pager_dots"));
		assertEquals(R.style.lgsdk_custom_dialog_theme, ResourceUtil.getStyleId(context, "lgsdk_custom_dialog_theme"));
		// An unknown name gives -1.
		assertEquals(-1, ResourceUtil.getLayoutId(context, "missing_layout"));
	}
}
