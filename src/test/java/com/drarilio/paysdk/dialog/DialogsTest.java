package com.drarilio.paysdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvatia.game.leyo.ProjectRunner;
import com.selvatia.game.leyo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(ProjectRunner.class)
public class DialogsTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void giftCodeIsShownReadOnlyAndCopiedWithToast() {
		GiftCodeDialog dialog = new GiftCodeDialog(activity, "GIFT-2024");
		dialog.show();
		EditText edit = dialog.findViewById(R.id.lgsdk_gift_vcode_layout_edit);
		assertEquals("GIFT-2024", edit.getText().toString());
		// Disabled, so the code can be read but not edited.
		assertFalse(edit.isEnabled());

		dialog.findViewById(R.id.lgsdk_gift_vcode_layout_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("GIFT-2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("礼包验证码已复制到黏贴板中", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void optionsShowTitleAndRowsAndClicksReachListener() {
		OptionsDialog dialog = new OptionsDialog(activity, "Pay with", new String[]{"Alipay", "Card"});
		List<Integer> picked = new ArrayList<>();
		// setOnItemClickListener returns the dialog, which lets show chain on it.
		dialog.setOnItemClickListener((parent, view, position, id) -> picked.add(position)).show();
		// Runs pending main-thread work so the list is populated before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Pay with", ((TextView) dialog.findViewById(R.id.lgsdk_options_dialog_title_tv)).getText().toString());
		ListView list = dialog.findViewById(R.id.lgsdk_options_dialog_list);
		assertEquals(2, list.getAdapter().getCount());
		// Builds row 1 straight from the adapter, with no layout pass.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Card", ((TextView) row.findViewById(R.id.lgsdk_options_dialog_item_option_tv)).getText().toString());
		// The click's position 1 must reach the listener unchanged.
		list.performItemClick(row, 1, 1);
		assertEquals(List.of(1), picked);
	}

	@Test
	public void optionsSwallowDpadKeysOnly() {
		OptionsDialog dialog = new OptionsDialog(activity, "t", new String[]{"a"});
		List<Integer> seen = new ArrayList<>();
		// Records each key and always returns false, so it never consumes one itself.
		dialog.setOnKeyListener((d, keyCode, event) -> seen.add(keyCode) && false);
		dialog.show();
		int[] dpad = {KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN,
				KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT};
		for (int key : dpad) {
			// The dialog consumes every dpad key before its key listener sees it.
			assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
		}
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Only BACK reached the listener.
		assertEquals(List.of(KeyEvent.KEYCODE_BACK), seen);
	}
}
