/*
 * A timer callback that posts message 2 to LoginActivity's handler, so the handling runs on that
 * handler's thread.
 */
package com.galriria.pay.login;

import android.os.Message;

final class PopupDelayTask extends java.util.TimerTask{
	final LoginActivity activity;
	
	PopupDelayTask(LoginActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Message message = new Message();
		message.what = 2;
		activity.handler.sendMessage(message);
	}
}
