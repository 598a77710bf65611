/*
 * Tenpay result callback created on each click by TenpayClickListener; each outcome goes, as the
 * same JSONObject, to the app-wide callback that Upay2.pay stored.
 */
package com.galriria.pay;

import com.galriria.tenpay.PayCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes Tenpay results on to Upay2.mUpayCallback.
 */
final class TenpayCallbackForwarder implements PayCallback{

	final TenpayClickListener owner;
	
	TenpayCallbackForwarder(TenpayClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(JSONObject jsonObject) {

		try {
			// A JSONException from the app callback is printed and does not reach TenpayManager.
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
