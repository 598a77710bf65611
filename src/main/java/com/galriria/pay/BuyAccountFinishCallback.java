package com.galriria.pay;

import com.galriria.pay.login.UpayBuyAccountCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards either outcome to the host callback, then closes the account activity.
 */
final class BuyAccountFinishCallback implements UpayBuyAccountCallback {

	final AccLoginClickListener owner;

	BuyAccountFinishCallback(AccLoginClickListener accloginclicklistener) {
		owner = accloginclicklistener;
	}

	@Override
	public final void onFail(JSONObject jsonobject) {
		try {
			Upay2.mUpayCallback.onFail(jsonobject);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();

		}
		// Runs even when forwarding threw JSONException, so the screen always closes.
		owner.activity.finish();
	}

	@Override
	public final void onSuccess(JSONObject jsonobject) {
		try {
			Upay2.mUpayCallback.onSuccess(jsonobject);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
		owner.activity.finish();
	}
}
