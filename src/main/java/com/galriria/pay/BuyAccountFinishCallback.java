/*
 * Passes the result of the account purchase flow that AccLoginClickListener starts on to
 * Upay2.mUpayCallback, then closes the PayActivity reached through its owner.
 */
package com.galriria.pay;

import com.galriria.pay.login.UpayBuyAccountCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class BuyAccountFinishCallback implements UpayBuyAccountCallback {

	final AccLoginClickListener owner;

	BuyAccountFinishCallback(AccLoginClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onFail(JSONObject result) {
		try {
			Upay2.mUpayCallback.onFail(result);
		} catch (JSONException e) {
			e.printStackTrace();

		}
		// The activity is closed even when the forwarded callback threw JSONException, so the
		// screen does not linger after a failure.
		owner.activity.finish();
	}

	@Override
	public final void onSuccess(JSONObject result) {
		try {
			Upay2.mUpayCallback.onSuccess(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		owner.activity.finish();
	}
}
