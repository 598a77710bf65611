package com.galriria.pay.login;

import android.os.Message;

final class PopupDelayTask extends java.util.TimerTask{
	final LoginActivity activity;
	
	private PopupDelayTask(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	PopupDelayTask(LoginActivity loginactivity, byte byte0) {
		this(loginactivity);
	}

	public final void run() {
		Message message = new Message();
		message.what = 2;
		activity.handler.sendMessage(message);
	}
}
