/*
 * Buy-account callback that LoginClickListener passes to UpayLogin.login; it reaches the
 * PayActivity to close through owner.activity.
 */
package com.galriria.pay;

import com.galriria.pay.login.UpayBuyAccountCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes buy results to Upay2.mUpayCallback, then closes the pay screen.
 */
final class BuyAccountCallbackForwarder implements UpayBuyAccountCallback{

	final LoginClickListener owner;
	
	BuyAccountCallbackForwarder(LoginClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onFail(JSONObject result) {
		try {
			Upay2.mUpayCallback.onFail(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after the relay even when the app callback threw a JSONException, so the pay screen
		// closes on both outcomes.
		owner.activity.finish();
	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			Upay2.mUpayCallback.onSuccess(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		owner.activity.finish();
	}

}
