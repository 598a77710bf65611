package com.galriria.pay;

import com.galriria.pay.login.UpayBuyAccountCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class BuyAccountCallback implements UpayBuyAccountCallback {

	final LoginClick loginClick;

	BuyAccountCallback(final LoginClick loginClick) {
		this.loginClick = loginClick;
	}

	@Override
	public void onFail(JSONObject result) {
		try {
			Upay2.mUpayCallback.onFail(result);
		} catch (JSONException e) {

			e.printStackTrace();
		}
		loginClick.activity.finish();

	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			Upay2.mUpayCallback.onSuccess(result);
		} catch (JSONException e) {

			e.printStackTrace();
		}
		loginClick.activity.finish();
	}
}
