package com.galriria.ali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;

import com.selvatia.game.leyo.ProjectRunner;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(ProjectRunner.class)
public class TimeoutProgressDialogTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AtomicInteger heard = new AtomicInteger();

	private void waitAndIdle(int millis) throws InterruptedException {
		// Polls in 20 ms steps and idles the main looper so posted callbacks run. It stops early
		// once the listener has fired, so 5000 ms means at most 250 rounds.
		for (int i = 0; i < millis / 20 && heard.get() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void timeoutTellsTheListenerAndClosesDialogAndActivity() throws Exception {
		// Set to Err_Fail first so the check shows that the timeout changes it to pending.
		PayState.resultCode = DeviceInfo.Err_Fail;
		ProgressDialog dialog = TimeoutProgressDialog.create(activity, 50, heard::incrementAndGet);
		dialog.show();
		waitAndIdle(5000);
		assertEquals(1, heard.get());
		assertEquals(DeviceInfo.pending, PayState.resultCode);
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dismissingFirstCancelsTheTimer() throws Exception {
		ProgressDialog dialog = TimeoutProgressDialog.create(activity, 50, heard::incrementAndGet);
		dialog.show();
		// Dismissed well before the 50 ms timeout. Waiting 300 ms shows the timer never fires.
		dialog.dismiss();
		waitAndIdle(300);
		assertEquals(0, heard.get());
		assertFalse(activity.isFinishing());
	}
}
