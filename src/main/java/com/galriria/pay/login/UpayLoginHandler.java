/*
 * Sends messages to UpayLogin on the handler's thread. Message 1 calls openAccountInfo, message 2
 * calls showPopupWindow, and any other value is ignored.
 */
package com.galriria.pay.login;

import android.os.Handler;
import android.os.Message;

final class UpayLoginHandler extends Handler{
	final UpayLogin login;	

	UpayLoginHandler(UpayLogin login) {
		this.login = login;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			login.openAccountInfo();
			break;
		case 2:
			login.showPopupWindow();
			break;
		default:
			break;
		}
	}

}
