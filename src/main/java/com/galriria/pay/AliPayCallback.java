package com.galriria.pay;

import com.galriria.ali.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class AliPayCallback implements ResultCallback {
	final AliPayButtonListener host;

	AliPayCallback(final AliPayButtonListener host) {
		this.host = host;
	}	

	@Override
	public final void onSuccess(JSONObject result) {
		try {
			Upay2.mUpayCallback.onSuccess(result);
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	@Override
	public final void onFail(JSONObject result) {
		try {
			Upay2.mUpayCallback.onFail(result);
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}
}
