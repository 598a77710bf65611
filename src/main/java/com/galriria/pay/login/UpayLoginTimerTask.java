package com.galriria.pay.login;

import android.os.Message;

import java.util.TimerTask;

final class UpayLoginTimerTask extends TimerTask{
	final UpayLogin login;
	
	private UpayLoginTimerTask(UpayLogin upaylogin) {
		login = upaylogin;
	}

	UpayLoginTimerTask(UpayLogin upaylogin, byte byte0) {
		this(upaylogin);
	}

	@Override
	public final void run() {
		Message message = new Message();
		message.what = 2;
		login.handler.sendMessage(message);
	}

}
