package com.galriria.pay.login;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.PopupWindow;

import java.util.Timer;

/**
 * UpayLogin's login in a screen of its own, started by intent with the extras "tag" (1 opens the
 * account screen after the login, else the screen closes), "tradeId", "extraInfo" and "point".
 * The callbacks are UpayLogin's statics, which the caller sets first.
 */
public class LoginActivity extends Activity {

	PopupWindow loginPopupWindow;
	PopupWindow registerPopupWindow;
	int tag;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		// Without the extra, tag is 0, so the screen closes after the login.
		tag = intent.getIntExtra("tag", 0);
		// The subclass runs the login as this activity's task and finishes the activity when the
		// account view closes.
		UpayLogin login = new UpayLogin() {
			@Override
			AsyncTask loginTask() {
				return new LoginActivityLoginTask(LoginActivity.this);
			}

			@Override
			void accountClosed() {
				finish();
			}
		};
		login.init(this, tag, intent.getStringExtra("tradeId"), intent.getStringExtra("extraInfo"));
		// Read only after init has run.
		loginPopupWindow = login.loginPopupWindow;
		registerPopupWindow = login.registerPopupWindow;
		// UpayLogin's handler: message 2 shows the popup, 1 opens the account.
		handler = login.handler;
		// The popup waits POPUP_DELAY instead of opening in onCreate; the task runs on the Timer's
		// own thread, not on the main thread.
		new Timer().schedule(new PopupDelayTask(this), UpayLogin.POPUP_DELAY);
	}
}
