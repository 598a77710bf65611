package com.galriria.pay.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galriria.pay.PayActivity;
import com.galriria.pay.Upay2;
import com.galriria.pay.UpayCallback;
import com.galriria.pay.config.AppConfig;
import com.selvatia.game.leyo.ProjectRunner;
import com.selvatia.game.leyo.R;
import com.selvatia.game.leyo.stub.AccountService;
import com.selvatia.game.leyo.stub.StandInServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * ProjectRunner makes org.apache.http classes load from the test classpath rather than
 * android-all.
 */
@RunWith(ProjectRunner.class)
public class UpayLoginTest {
	private StandInServer server;
	private AccountService accounts;
	/** What the game and the login callbacks heard. */
	private final List<Object> heard = new ArrayList<Object>();

	@Before
	public void setUp() throws Exception {
		server = new StandInServer();
		accounts = AccountService.install(server);
		server.start();
		AppConfig.accountServerUrl = server.url() + "/";
		Upay2.tradeId = "T1";
		// The game callback, login callback and buy callback all add to one list, so tests can
		// check both the order and the count of what arrives.
		Upay2.mUpayCallback = new UpayCallback() {
			public void onSuccess(JSONObject result) { heard.add(result); }
			public void onFail(JSONObject result) { heard.add(result); }
			public void onCancel(JSONObject result) { heard.add(result); }
		};
		UpayLogin.mUpayLoginCallback = heard::add;
		UpayLogin.mUpayBuyAccountCallback = new UpayBuyAccountCallback() {
			public void onSuccess(JSONObject result) { heard.add(result); }
			public void onFail(JSONObject result) { heard.add(result); }
		};
		// mUserId is static, so setting it to null makes every test start logged out.
		UpayLogin.mUserId = null;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Polls at most 250 times, 20 ms apart (about 5 s). Each turn idles the main looper so that UI
	 * work posted from network threads runs. A timeout fails the test.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** The view of the popup on top, once that popup shows. */
	private static View view(int id) throws InterruptedException {
		// This looks in the latest popup, so after the register page opens, login views are no
		// longer found until that page goes back.
		await(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(id) != null);
		return popup().getContentView().findViewById(id);
	}

	/**
	 * This only compares the latest toast, so the same text shown earlier already matches. Call
	 * ShadowToast.reset() before waiting for a repeat.
	 */
	private static void toast(String text) throws InterruptedException {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void login(String name, String password) throws InterruptedException {
		((EditText) view(R.id.upay_login_username)).setText(name);
		((EditText) view(R.id.upay_login_password)).setText(password);
		view(R.id.upay_login_button).performClick();
	}

	/** The checkout with the account row, clicked. */
	private static PayActivity checkout() throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
				.putExtra("upayType", "1,6").putExtra("point", "10").putExtra("extraInfo", "ex");
		PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
		// Clicking the account row opens the login popup. Waiting for its button means the popup
		// is up before the test types.
		activity.findViewById(R.id.upayAcc_row).performClick();
		view(R.id.upay_login_button);
		return activity;
	}

	private static void assertOrder(Object result, String tradeId) throws Exception {
		JSONObject json = (JSONObject) result;
		assertEquals(tradeId + " ex 10 108", json.get("tradeId") + " " + json.get("extraInfo") + " "
				+ json.get("point") + " " + json.get("code"));
	}

	@Test
	public void accountRowLogsInThenPaysTheOrderAndCloses() throws Exception {
		String userId = accounts.add("player", "secret7");
		PayActivity activity = checkout();
		login("player", "secret7");
		toast("登录成功!");
		assertEquals(userId, UpayLogin.mUserId);
		view(R.id.upay_account_pay).performClick();
		// The single entry is the order result. Logging in from the checkout adds nothing to
		// heard.
		assertEquals(1, heard.size());
		assertOrder(heard.get(0), "T1");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyFieldsAndWrongPasswordOnlyTellTheUser() throws Exception {
		accounts.add("player", "secret7");
		PayActivity activity = checkout();
		login("", "secret7");
		toast("用户名不能为空");
		// A password of only a space counts as empty.
		login("player", " ");
		toast("密码不能为空");
		login("player", "secret8");
		toast("用户名或密码错误");
		assertTrue(popup().isShowing());
		assertTrue(heard.isEmpty());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void registerShowsANewAccountThatConfirmLogsIn() throws Exception {
		checkout();
		view(R.id.upay_login_register).performClick();
		EditText name = (EditText) view(R.id.upay_register_username);
		String first = name.getText().toString();
		EditText password = (EditText) view(R.id.upay_register_password);
		// Register fills in a six-character password.
		assertEquals(6, password.length());
		// Clear empties the password and leaves it editable as hidden password text.
		view(R.id.upay_register_clear).performClick();
		assertEquals("", password.getText().toString());
		assertTrue(password.isFocusable());
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
		view(R.id.upay_register_back).performClick();
		view(R.id.upay_login_register).performClick();
		// Registering again fetches a new account, and its name arrives asynchronously.
		await(() -> !first.equals(name.getText().toString()));
		view(R.id.upay_register_confirm).performClick();
		toast("登录成功!");
		assertNotEquals("", UpayLogin.mUserId);
		assertEquals(LoginUtils.getString("userid"), UpayLogin.mUserId);
	}

	@Test
	public void registerWithTheServerDownTellsTheUserAndClosesTheLoadingDialog() throws Exception {
		checkout();
		// The port was bound and then closed, so the register request meets a refused connection.
		// The URL is switched only after checkout() has opened the popup.
		ServerSocket closed = new ServerSocket(0);
		AppConfig.accountServerUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
		closed.close();
		view(R.id.upay_login_register).performClick();
		toast("返回值为空");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(popup().isShowing());
	}

	@Test
	public void autoLoginIsRememberedAndLogsStraightIn() throws Exception {
		String userId = accounts.add("player", "secret7");
		PayActivity activity = checkout();
		View check = view(R.id.upay_login_auto);
		// Each click toggles the flag, so two clicks return it to off and the third turns it on.
		check.performClick();
		check.performClick();
		assertFalse(LoginUtils.getBoolean("autoLoginFlag"));
		check.performClick();
		assertTrue(LoginUtils.getBoolean("autoLoginFlag"));
		login("player", "secret7");
		toast("登录成功!");
		popup().dismiss();
		// Without this reset, the earlier "登录成功!" would satisfy the next toast() at once.
		ShadowToast.reset();
		UpayLogin.mUserId = null;
		// With auto login remembered, clicking the row logs in without anything typed.
		activity.findViewById(R.id.upayAcc_row).performClick();
		toast("登录成功!");
		assertEquals(userId, UpayLogin.mUserId);
	}

	@Test
	public void forgetPasswordShowsThePageAndClosesOnItsLinkOrClose() throws Exception {
		PayActivity activity = checkout();
		view(R.id.upay_login_forget).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		UpayForgetPassword page = Robolectric.buildActivity(UpayForgetPassword.class, intent).setup().get();
		WebView web = page.findViewById(R.id.upay_forget_webview);
		assertEquals(server.url() + "/forget.php", shadowOf(web).getLastLoadedUrl());
		// Progress below 100 shows on the bar, and 100 hides the bar.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(40, page.progressBar.getProgress());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, page.progressBar.getVisibility());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "upay://billing?state=105");
		assertTrue(page.isFinishing());
		// The first page is already finishing, so a new one is built to test the close button.
		page = Robolectric.buildActivity(UpayForgetPassword.class, intent).setup().get();
		page.findViewById(R.id.upay_forget_close).performClick();
		assertTrue(page.isFinishing());
	}

	private static Activity loginActivity(int tag) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("tag", tag)
				.putExtra("tradeId", "T2").putExtra("extraInfo", "ex").putExtra("point", "10");
		Activity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		view(R.id.upay_login_button);
		return activity;
	}

	@Test
	public void loginActivityLogsInThenPaysFromTheAccountAndCloses() throws Exception {
		String userId = accounts.add("player", "secret7");
		Activity activity = loginActivity(1);
		login("player", "secret7");
		toast("登录成功!");
		// With tag 1, the login callback hears the user id first. The order follows with the
		// intent's tradeId, T2, not Upay2.tradeId.
		assertEquals(userId, heard.get(0));
		view(R.id.upay_account_pay).performClick();
		assertOrder(heard.get(1), "T2");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loginActivityWithoutTagClosesAfterRegisterAndConfirm() throws Exception {
		Activity activity = loginActivity(0);
		view(R.id.upay_login_register).performClick();
		view(R.id.upay_register_confirm).performClick();
		toast("登录成功!");
		// With tag 0, only the login is heard and no payment follows.
		assertEquals(1, heard.size());
		assertTrue(activity.isFinishing());
	}
}
