package com.galriria.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galriria.ali.AliPayLauncher;
import com.galriria.pay.config.AppConfig;
import com.galriria.pay.upay_sms.UpaySms;
import com.galriria.pay_card.CardPayManager;
import com.galriria.tenpay.TenpayManager;
import com.selvatia.game.leyo.ProjectRunner;
import com.selvatia.game.leyo.stub.PayTypeService;
import com.selvatia.game.leyo.stub.StandInServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(ProjectRunner.class)
public class CheckoutTest {

	private Activity game;
	private final List<String> heard = new ArrayList<String>();
	private final List<JSONObject> results = new ArrayList<JSONObject>();
	private final UpayCallback callback = new UpayCallback() {
		public void onSuccess(JSONObject r) { heard.add("success"); results.add(r); }
		public void onFail(JSONObject r) { heard.add("fail"); results.add(r); }
		public void onCancel(JSONObject r) { heard.add("cancel"); results.add(r); }
	};

	@After
	public void unpay() {
		UpaySms.setPaid(false);
		AliPayLauncher.setPaid(false);
		CardPayManager.setPaid(false);
		TenpayManager.setPaid(false);
		AppConfig.enabledTypes = AppConfig.enabledTypesAll;
	}

	/** The game pays 6 for Gems (extraInfo lv3) with the stand-in serving types; the checkout intent, or null. */
	private Intent pay(String types) throws Exception {
		StandInServer server = PayTypeService.install(new StandInServer(), AppConfig.secretKey, types).start();
		UpayConfigs.upKeyUrl = server.url() + PayTypeService.PATH;
		try {
			return pay();
		} finally {
			server.stop();
		}
	}

	private Intent pay() throws Exception {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		HashMap<String, String> order = new HashMap<String, String>();
		order.put("productName", "Gems");
		order.put("point", "6");
		order.put("extraInfo", "lv3");
		new Upay2().pay(game, order, callback);
		// Polls in 10 ms steps for up to 1500 rounds, idling the main looper. A toast ends the
		// wait with null, and a started activity ends it with that intent.
		for (int i = 0; i < 1500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			// Peeks first, so no intent is taken when none was started.
			if (shadowOf(game).peekNextStartedActivity() != null) {
				return shadowOf(game).getNextStartedActivity();
			}
		}
		return null;
	}

	private static PayActivity open(Intent intent) {
		return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
	}

	private static View view(Activity a, String id) {
		return a.findViewById(ResourceHelper.getIdResId(id));
	}

	private static String text(Activity a, String id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	/**
	 * The arguments are pairs of row id and drawable name. Each row must be visible and have its
	 * background made from that drawable.
	 */
	private static void assertShapes(Activity a, String... rowShape) {
		for (int i = 0; i < rowShape.length; i += 2) {
			View row = view(a, rowShape[i]);
			assertEquals(rowShape[i], View.VISIBLE, row.getVisibility());
			assertEquals(rowShape[i], ResourceHelper.getDrawableId(rowShape[i + 1]),
					shadowOf(row.getBackground()).getCreatedFromResId());
		}
	}

	private void assertOrder(JSONObject r, String tradeId) throws Exception {
		assertEquals(tradeId, r.getString("tradeId"));
		assertEquals("lv3", r.getString("extraInfo"));
		assertEquals("6", r.getString("point"));
	}

	@Test
	public void payAsksTheServerForThePointsTypesAndOpensTheCheckout() throws Exception {
		Intent intent = pay("2,3");
		assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2,3", intent.getStringExtra("upayType"));
		assertEquals("Gems", intent.getStringExtra("productName"));
		assertEquals("6", intent.getStringExtra("point"));
		assertEquals("lv3", intent.getStringExtra("extraInfo"));
		// By the time the checkout starts, the progress dialog has closed, and the game has heard
		// nothing yet.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(heard.isEmpty());
	}

	@Test
	public void anEmptyOrFailedAnswerFallsBackAndNoServerToasts() throws Exception {
		AppConfig.enabledTypes = "3";
		assertEquals("3", pay("").getStringExtra("upayType"));
		StandInServer server = new StandInServer().start();
		UpayConfigs.upKeyUrl = server.url() + "/none";
		assertEquals("3", pay().getStringExtra("upayType"));
		server.stop();
		// With the server stopped, no checkout opens, only a toast shows, and no callback fires.
		assertNull(pay());
		assertEquals("连接失败,请重试！！", ShadowToast.getTextOfLatestToast());
		assertTrue(heard.isEmpty());
	}

	@Test
	public void noNetworkShowsTheErrorDialogOnly() throws Exception {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// With no active network, only the error dialog shows: no checkout and no callback.
		shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		new Upay2().pay(game, new HashMap(), callback);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("网络错误", shadowOf(dialog).getTitle());
		assertNull(shadowOf(game).getNextStartedActivity());
		assertTrue(heard.isEmpty());
	}

	@Test
	public void upToFourTypesMakeTheColumnShapedByPosition() throws Exception {
		PayActivity a = open(pay("1,2,3,5"));
		assertEquals("6元", text(a, "commodity_amount"));
		assertEquals("Gems", text(a, "commodity_name"));
		assertEquals(View.GONE, view(a, "tableLayout_description").getVisibility());
		assertEquals(View.GONE, view(a, "tableLayout3").getVisibility());
		assertEquals(View.GONE, view(a, "upayAcc_row").getVisibility());
		assertEquals("话费支付", text(a, "textView_sms"));
		assertEquals(ResourceHelper.getDrawableId("upay_sms"),
				shadowOf(((ImageView) view(a, "sms_img")).getDrawable()).getCreatedFromResId());
		// The first row gets the top shape, middle rows the centre shape, and the last row the
		// bottom shape.
		assertShapes(a, "sms_row", "upay_shape_top_corner_no_bottom_line", "ali_row", "upay_shape_bottom_corner_no_center_line",
				"card_row", "upay_shape_bottom_corner_no_center_line", "upayCft_row", "upay_shape_bottom_corner_no_top_line");
		assertShapes(open(pay("2,5,6")), "ali_row", "upay_shape_top_corner_no_bottom_line",
				"upayCft_row", "upay_shape_bottom_corner_no_center_line", "upayAcc_row", "upay_shape_bottom_corner_no_top_line");
		// With "1,4" a single row is shaped as one rounded box, and upayCft_row stays hidden.
		a = open(pay("1,4"));
		assertShapes(a, "sms_row", "upay_shape_corner_line");
		assertEquals(View.GONE, view(a, "upayCft_row").getVisibility());
	}

	@Test
	public void fiveOrMoreTypesFillTheGridSlotsByListPosition() throws Exception {
		PayActivity a = open(pay("2,1,5,3,4,6"));
		// Five or more types switch from the column, tableLayout2, to the grid, tableLayout3.
		assertEquals(View.VISIBLE, view(a, "tableLayout3").getVisibility());
		assertEquals(View.GONE, view(a, "tableLayout2").getVisibility());
		String[] labels = { "支付宝", "话费支付", "优贝账户", "充值卡", "财付通", "" };
		for (int i = 0; i < 6; i++) {
			assertEquals(labels[i], text(a, "textView__more" + (i + 1)));
			assertEquals(i < 5 ? View.VISIBLE : View.GONE, view(a, "arrow_img_more" + (i + 1)).getVisibility());
		}
		assertShapes(a, "img_more1", "upay_ali", "img_more3", "upay_acc", "rLayout_more1", "upay_shape_top_left_line");
		// The sixth slot has an empty label, no arrow and no click listener.
		assertFalse(view(a, "rLayout_more6").hasOnClickListeners());
	}

	@Test
	public void noTypeListOffersEveryTypeAndADescriptionShows() {
		// With no upayType extra every type is offered in the grid, and the description extra
		// shows the description row.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
				.putExtra("point", "6").putExtra("description", "Shiny");
		PayActivity a = open(intent);
		assertEquals(View.VISIBLE, view(a, "tableLayout3").getVisibility());
		assertEquals("优贝账户", text(a, "textView__more5"));
		assertEquals("Shiny", text(a, "commodity_description"));
		assertEquals(View.VISIBLE, view(a, "tableLayout_description").getVisibility());
	}

	@Test
	public void backKeyAndBothButtonsTellTheGameCancelAndClose() throws Exception {
		Intent intent = pay("1,2");
		for (String how : new String[] { "key", "imagebutton_back", "imagebutton_backout" }) {
			PayActivity a = open(intent);
			if (how.equals("key")) {
				// Both the down and up events are sent, as for a real key press.
				a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else {
				view(a, how).performClick();
			}
			assertTrue(how, a.isFinishing());
			assertEquals("cancel", heard.get(heard.size() - 1));
			JSONObject r = results.get(results.size() - 1);
			assertOrder(r, Upay2.tradeId);
			// Every way out reports cancel with code 109, amount 0 and the order's own fields.
			assertEquals(109, r.getInt("code"));
			assertEquals(0, r.getInt("amount"));
		}
		assertEquals(3, heard.size());
		PayActivity a = open(intent);
		// A touch far outside the content is consumed but doesn't close the checkout.
		assertTrue(a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -500, -500, 0)));
		assertFalse(a.isFinishing());
	}

	@Test
	public void eachMethodPaysTheOrderAndItsResultReachesTheGame() throws Exception {
		// The same four methods are tested in the column layout (4 types) and the grid layout (5
		// types).
		String[][] layouts = { { "1,2,3,5", "sms_row", "ali_row", "card_row", "upayCft_row" },
				{ "1,2,3,4,5", "rLayout_more1", "rLayout_more2", "rLayout_more3", "rLayout_more4" } };
		String[] payTypes = { "sms", "alipay", "card", "tenpay" };
		for (String[] layout : layouts) {
			Intent intent = pay(layout[0]);
			// The trade id is read once per pay() and expected on every result for that order.
			String tradeId = Upay2.tradeId;
			for (int paid = 0; paid < 2; paid++) {
				// The first round makes every stub fail and the second makes them all succeed.
				UpaySms.setPaid(paid == 1);
				AliPayLauncher.setPaid(paid == 1);
				CardPayManager.setPaid(paid == 1);
				TenpayManager.setPaid(paid == 1);
				for (int m = 0; m < 4; m++) {
					PayActivity a = open(intent);
					// Cleared after opening, so heard.get(0) is this click's result.
					heard.clear();
					view(a, layout[m + 1]).performClick();
					assertEquals(layout[m + 1], paid == 1 ? "success" : "fail", heard.get(0));
					assertEquals(payTypes[m], results.get(results.size() - 1).getString("payType"));
					assertOrder(results.get(results.size() - 1), tradeId);
					// SMS leaves the screen open; the others close it.
					assertEquals(m > 0, a.isFinishing());
				}
			}
		}
	}
}
