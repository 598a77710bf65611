package com.galriria.pay;

import com.galriria.pay.login.UpayBuyAccountCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes buy results to Upay.mUpayCallback, then closes the pay screen.
 */
final class BuyAccountCallbackForwarder implements UpayBuyAccountCallback{

	final LoginClickListener owner;
	
	BuyAccountCallbackForwarder(LoginClickListener onwer)
	{
		this.owner = onwer;
	}
	
	@Override
	public void onFail(JSONObject string) {
		// The screen is finished even when the host callback throws.
		try {
			Upay2.mUpayCallback.onFail(string);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		owner.activity.finish();
	}

	@Override
	public void onSuccess(JSONObject string) {
		try {
			Upay2.mUpayCallback.onSuccess(string);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		owner.activity.finish();
	}

}
