package com.galriria.pay;

import com.galriria.pay.login.UpayLoginCallback;

final class LoginSuccessCallback implements UpayLoginCallback {

	final LoginClick loginClick;

	LoginSuccessCallback(final LoginClick loginClick) {
		this.loginClick = loginClick;
	}

	@Override
	public void onSuccess(String str) {

	}
}
