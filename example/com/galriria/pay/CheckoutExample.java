package com.galriria.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galriria.pay.config.AppConfig;
import com.selvatia.game.leyo.ProjectRunner;
import com.selvatia.game.leyo.R;
import com.selvatia.game.leyo.stub.AccountService;
import com.selvatia.game.leyo.stub.PayTypeService;
import com.selvatia.game.leyo.stub.StandInServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's part of the Upay checkout, under Robolectric as the host:
 * mvn -q test -Dtest=CheckoutExample -Dpoint=6 -DproductName=Gems -DextraInfo=lv3 -Dtypes=1,2,3 -Dpick=2
 * (types: what the stand-in pay-type server answers; pick: the method to click, from 1; picking the
 * Upay account, the user registers a new account, confirms it and pays from it).
 */
@RunWith(ProjectRunner.class)
public class CheckoutExample {

	@Test
	public void checkout() throws Exception {
		// The pay-type server answers with the -Dtypes list and gets AppConfig.secretKey, the
		// apiKey the lookup sends.
		StandInServer server = PayTypeService.install(new StandInServer(), AppConfig.secretKey, System.getProperty("types"));
		// The account service shares the same server, so login and register reach it through
		// accountServerUrl.
		AccountService.install(server);
		server.start();
		// Both addresses are statics and must point at the started server before pay runs.
		UpayConfigs.upKeyUrl = server.url() + PayTypeService.PATH;
		AppConfig.accountServerUrl = server.url() + "/";
		try {
			Activity game = Robolectric.buildActivity(Activity.class).setup().get();
			HashMap<String, String> order = new HashMap<String, String>();
			// Only properties that were set go into the order; absent keys are left out, not sent
			// empty.
			for (String key : new String[] { "productName", "point", "extraInfo", "timeout" }) {
				if (System.getProperty(key) != null) {
					order.put(key, System.getProperty(key));
				}
			}
			System.out.println("order: " + order);
			new Upay2().pay(game, order, new UpayCallback() {
				public void onSuccess(JSONObject result) {
					System.out.println("game: onSuccess " + result);
				}

				public void onFail(JSONObject result) {
					System.out.println("game: onFail " + result);
				}

				public void onCancel(JSONObject result) {
					System.out.println("game: onCancel " + result);
				}
			});
			Intent checkout = null;
			// Polls up to 200 times at 25 ms, about five seconds, until the checkout is started or
			// a toast shows.
			for (int i = 0; i < 200 && checkout == null && ShadowToast.getLatestToast() == null; i++) {
				Thread.sleep(25);
				// Idling the main looper runs what background work posted to it, so the started
				// activity or the toast can appear.
				shadowOf(Looper.getMainLooper()).idle();
				checkout = shadowOf(game).getNextStartedActivity();
			}
			// With no checkout, a toast is the only outcome; after a timeout its text is null.
			if (checkout == null) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
				return;
			}
			PayActivity pay = Robolectric.buildActivity(PayActivity.class, checkout).setup().get();
			System.out.println(text(pay, "textView_amount") + text(pay, "commodity_amount") + "  "
					+ text(pay, "textView_name") + text(pay, "commodity_name"));
			// The layout shows either the column table or the grid of "more" slots, and each uses
			// its own ids.
			boolean column = pay.findViewById(id("tableLayout2")).getVisibility() == View.VISIBLE;
			String[][] places = column
					? new String[][] { { "sms_row", "textView_sms" }, { "ali_row", "textView_ali" }, { "card_row", "textView_card" },
							{ "upayCft_row", "textView_Cft" }, { "upayAcc_row", "textView_upayAcc" } }
					: new String[][] { { "rLayout_more1", "textView__more1" }, { "rLayout_more2", "textView__more2" },
							{ "rLayout_more3", "textView__more3" }, { "rLayout_more4", "textView__more4" },
							{ "rLayout_more5", "textView__more5" }, { "rLayout_more6", "textView__more6" } };
			List<View> methods = new ArrayList<View>();
			for (String[] place : places) {
				View view = pay.findViewById(id(place[0]));
				// Hidden slots and slots with empty labels are skipped, so the printed numbers
				// match what -Dpick counts.
				if (view.getVisibility() == View.VISIBLE && text(pay, place[1]).length() > 0) {
					methods.add(view);
					System.out.println("  " + methods.size() + ". " + text(pay, place[1]));
				}
			}
			String pick = System.getProperty("pick");
			if (pick != null) {
				// pick counts from 1; a number outside the listed methods throws.
				methods.get(Integer.parseInt(pick) - 1).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				// The account method opens the login popup: the user registers, confirms and pays.
				for (int id : new int[] { R.id.upay_login_register, R.id.upay_register_confirm, R.id.upay_account_pay }) {
					View view = null;
					// Each popup step is awaited up to 80 times at 25 ms, about two seconds.
					for (int i = 0; i < 80 && view == null; i++) {
						Thread.sleep(25);
						shadowOf(Looper.getMainLooper()).idle();
						view = popupView(id);
					}
					// A view that never shows ends the sequence, as when the picked method opens
					// no login popup.
					if (view == null) {
						break;
					}
					System.out.println("user clicks " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
							+ (ShadowToast.getLatestToast() == null ? "" : " (toast: " + ShadowToast.getTextOfLatestToast() + ")"));
					view.performClick();
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
		} finally {
			server.stop();
		}
	}

	/** The view of the popup on top, when it shows one with that id. */
	private static View popupView(int id) {
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Only a popup still showing counts, so a dismissed one from an earlier step is never
		// clicked.
		return popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(id);
	}

	private static int id(String name) {
		return ResourceHelper.getIdResId(name);
	}

	private static String text(Activity activity, String name) {
		return ((TextView) activity.findViewById(id(name))).getText().toString();
	}
}
