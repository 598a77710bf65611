package com.galriria.pay;

import com.galriria.pay.login.UpayAccountPayCallback;

import org.json.JSONObject;

final class AccountPayCallback implements UpayAccountPayCallback {
	final LoginClick loginClick;

	AccountPayCallback(final LoginClick loginClick) {
		this.loginClick = loginClick;
	}

	@Override
	public void onFail(JSONObject result) {

	}

	@Override
	public void onSuccess(JSONObject result) {
	}
}
