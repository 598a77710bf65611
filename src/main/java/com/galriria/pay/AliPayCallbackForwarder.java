/*
 * Result callback for payments started by AliPayClickListener; each outcome goes, as the same
 * JSONObject, to the app-wide callback that Upay2.pay stored.
 */
package com.galriria.pay;

import com.galriria.ali.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes Alipay results on to Upay2.mUpayCallback.
 */
final class AliPayCallbackForwarder implements ResultCallback{

	final AliPayClickListener owner;
	
	AliPayCallbackForwarder(AliPayClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(JSONObject jsonObject) {

		try {
			// A JSONException from the app callback is printed and goes no further than this
			// method.
			Upay2.mUpayCallback.onSuccess(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFail(JSONObject jsonObject) {

		try {
			Upay2.mUpayCallback.onFail(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	

}
