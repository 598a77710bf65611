package com.galriria.pay;

import com.galriria.tenpay.PayCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class TenpayCallback implements PayCallback {
	final TenpayClick tenpayClick;

	TenpayCallback(final TenpayClick tenpayClick) {
		this.tenpayClick = tenpayClick;
	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			Upay2.mUpayCallback.onSuccess(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFail(JSONObject result) {
		try {
			Upay2.mUpayCallback.onFail(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
