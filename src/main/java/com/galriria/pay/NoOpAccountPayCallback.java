/*
 * Receives account-pay results from the login flow and ignores both success and failure, so only
 * the other callbacks react.
 */
package com.galriria.pay;

import com.galriria.pay.login.UpayAccountPayCallback;

import org.json.JSONObject;

final class NoOpAccountPayCallback implements UpayAccountPayCallback {
	final AccLoginClickListener owner;

	NoOpAccountPayCallback(AccLoginClickListener owner) {
		this.owner = owner;

	}

	@Override
	public final void onFail(JSONObject result) {

	}

	@Override
	public final void onSuccess(JSONObject result) {
	}
}
