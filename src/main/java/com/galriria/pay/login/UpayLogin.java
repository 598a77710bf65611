package com.galriria.pay.login;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galriria.pay.ResourceHelper;
import com.galriria.pay.account.UpayAccountPay;
import com.galriria.pay.bean.RegisterUser;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

/**
 * The Upay account login: a popup over the caller's screen with login, register, forget password
 * and auto-login. With jumpTag 1 the account screen follows the login and pays the order from the
 * account.
 */
public class UpayLogin {

	static final long POPUP_DELAY = 100;

	/**
	 * Static, so each login call replaces the callbacks of any earlier one.
	 */
	public static UpayLoginCallback mUpayLoginCallback;
	public static UpayAccountPayCallback mUpayAccountPayCallback;
	public static UpayBuyAccountCallback mUpayBuyAccountCallback;
	public static String mUserId;

	Context mContext;
	RegisterUser user;
	EditText editText_username;
	EditText editText_password;
	ImageView imageView_autoLogin;
	boolean autoLoginFlag;
	boolean isChangePassword;
	LoginUtils upayUtils;
	PopupWindow loginPopupWindow;
	PopupWindow registerPopupWindow;
	int jumpTag;
	String tradeId;
	String extraInfo;
	Handler handler;
	/** Auto-login is on and an account is saved: the popup's first showing logs in with it. */
	private boolean autoLoginPending;

	/**
	 * Keeps the callbacks, builds both popups, then shows the login popup after POPUP_DELAY ms.
	 */
	public void login(Context context, int jumpTag, String tradeId, String extraInfo,
			UpayLoginCallback loginCallback, UpayAccountPayCallback accountPayCallback,
			UpayBuyAccountCallback buyAccountCallback) {
		mUpayLoginCallback = loginCallback;
		mUpayAccountPayCallback = accountPayCallback;
		mUpayBuyAccountCallback = buyAccountCallback;
		// Runs before scheduling, so the popups exist when the timer task fires.
		init(context, jumpTag, tradeId, extraInfo);
		// The popup shows once the caller's window is up.
		new Timer().schedule(new UpayLoginTimerTask(this), POPUP_DELAY);
	}

	/** Builds both popups, not yet shown, over the context's screen. */
	void init(Context context, int jumpTag, String tradeId, String extraInfo) {
		mContext = context;
		this.jumpTag = jumpTag;
		this.tradeId = tradeId;
		this.extraInfo = extraInfo;
		new ResourceHelper(context);
		// Points LoginUtils' static preferences at this context before the reads below.
		upayUtils = new LoginUtils(context);
		user = new RegisterUser();
		handler = new UpayLoginHandler(this);
		autoLoginFlag = LoginUtils.getBoolean("autoLoginFlag");
		// Needs both a username and a password, since "" means no value is saved.
		autoLoginPending = autoLoginFlag && !"".equals(LoginUtils.getString("username"))
				&& !"".equals(LoginUtils.getString("password"));
		View loginView = inflate("upay_login");
		editText_username = (EditText) find(loginView, "upay_login_username");
		editText_password = (EditText) find(loginView, "upay_login_password");
		imageView_autoLogin = (ImageView) find(loginView, "upay_login_auto");
		// The true flag makes the popup focusable, so its text fields take typing.
		loginPopupWindow = new PopupWindow(loginView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		registerPopupWindow = new PopupWindow(inflate("upay_register"), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
	}

	/** The task the login and confirm buttons log in with; LoginActivity logs in through its own. */
	AsyncTask loginTask() {
		// An AsyncTask can execute only once, so each login gets a new one.
		return new UpayLoginTask(this, mContext);
	}

	/** The account screen has closed; LoginActivity closes with it. */
	void accountClosed() {
	}

	/**
	 * Rebinds the listeners and refills the fields on every showing, including the return from the
	 * register popup.
	 */
	public void showPopupWindow() {
		View view = loginPopupWindow.getContentView();
		View loginButton = find(view, "upay_login_button");
		loginButton.setOnClickListener(new LoginClickListener(this));
		find(view, "upay_login_register").setOnClickListener(new RegisterClickListener(this));
		find(view, "upay_login_forget").setOnClickListener(new ForgetPasswordClickListener(this));
		imageView_autoLogin.setOnClickListener(new AutoLoginToggleListener(this));
		imageView_autoLogin.setImageResource(ResourceHelper.getDrawableId(autoLoginFlag ? "upay_ui_icon_check_press" : "upay_ui_icon_check"));
		editText_username.setText(LoginUtils.getString("username"));
		// The saved password is filled in only with auto-login on; otherwise it must be typed.
		editText_password.setText(autoLoginFlag ? LoginUtils.getString("password") : "");
		// Shown before the auto click, so the login runs from a visible popup.
		show(loginPopupWindow);
		if (autoLoginPending) {
			// Cleared before the click, so a later showing does not log in again by itself.
			autoLoginPending = false;
			// Goes through LoginClickListener, the same path as a tap.
			loginButton.performClick();
		}
	}

	/** Shows the account just registered; its password stays read-only until it is cleared. */
	public void showRegisterPopupWindow(RegisterUser registerUser) {
		View view = registerPopupWindow.getContentView();
		EditText username = (EditText) find(view, "upay_register_username");
		EditText password = (EditText) find(view, "upay_register_password");
		username.setText(registerUser.getUsername());
		password.setText(registerUser.getPassword());
		password.setFocusable(false);
		// Reset on every showing of a newly registered account.
		isChangePassword = false;
		find(view, "upay_register_confirm").setOnClickListener(new ConfirmClickListener(this, username, password));
		find(view, "upay_register_clear").setOnClickListener(new ClearPasswordClickListener(this, password));
		find(view, "upay_register_back").setOnClickListener(new ShowLoginPopupClickListener(this));
		// The login popup goes away, so only one of the two popups is up.
		if (loginPopupWindow.isShowing()) {
			loginPopupWindow.dismiss();
		}
		show(registerPopupWindow);
	}

	/**
	 * Shows the logged-in account and the order; its pay button pays the order from the account.
	 * The point is the caller's intent extra, as PayActivity and LoginActivity are started with it.
	 */
	public void openAccountInfo() {
		View view = inflate("upay_account_info");
		// mContext must be an Activity here and in show(). Without the extra, point is null: it
		// shows as "null" and goes into the order as null.
		final String point = ((Activity) mContext).getIntent().getStringExtra("point");
		((TextView) find(view, "upay_account_name")).setText("账户：" + LoginUtils.getString("username"));
		((TextView) find(view, "upay_account_order")).setText("订单号：" + tradeId);
		((TextView) find(view, "upay_account_amount")).setText("金额：" + point + "元");
		// Built fresh on every call; no field keeps it.
		final PopupWindow accountPopupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// Runs on every dismissal, the pay button's included.
		accountPopupWindow.setOnDismissListener(this::accountClosed);
		find(view, "upay_account_pay").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed first, so accountClosed runs before the payment starts.
				accountPopupWindow.dismiss();
				HashMap<String, String> order = new HashMap<String, String>();
				order.put("tradeId", tradeId);
				order.put("extraInfo", extraInfo);
				order.put("point", point);
				// Read at tap time, so it is the user id saved by the last login.
				order.put("userid", LoginUtils.getString("userid"));
				UpayAccountPay.pay((Activity) mContext, order, new UpayBuyAccountCallback() {
					@Override
					public void onSuccess(JSONObject result) {
						if (mUpayAccountPayCallback != null) {
							mUpayAccountPayCallback.onSuccess(result);
						}
						// Called with no null check, so a buy callback must be given whenever this
						// screen pays.
						mUpayBuyAccountCallback.onSuccess(result);
					}

					@Override
					public void onFail(JSONObject result) {
						if (mUpayAccountPayCallback != null) {
							mUpayAccountPayCallback.onFail(result);
						}
						mUpayBuyAccountCallback.onFail(result);
					}
				});
			}
		});
		find(view, "upay_account_close").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				accountPopupWindow.dismiss();
			}
		});
		show(accountPopupWindow);
	}

	private View inflate(String layout) {
		return LayoutInflater.from(mContext).inflate(ResourceHelper.getLayoutId(layout), null);
	}

	private static View find(View view, String id) {
		return view.findViewById(ResourceHelper.getIdResId(id));
	}

	private void show(PopupWindow window) {
		// A popup that is already showing is left alone rather than shown twice.
		if (!window.isShowing()) {
			// Anchored on the activity's decor view, centered with no offset.
			window.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
	}
}
