/*
 * A timer callback that posts message 2 to UpayLogin's handler, moving the popup step off the
 * timer thread.
 */
package com.galriria.pay.login;

import android.os.Message;

import java.util.TimerTask;

final class UpayLoginTimerTask extends TimerTask{
	final UpayLogin login;
	
	UpayLoginTimerTask(UpayLogin login) {
		this.login = login;
	}

	@Override
	public final void run() {
		Message message = new Message();
		message.what = 2;
		login.handler.sendMessage(message);
	}

}
