/*
 * Card-payment callback created by CardPayClickListener on each click; each outcome goes, as the
 * same JSONObject, to the app-wide callback that Upay2.pay stored.
 */
package com.galriria.pay;

import com.galriria.pay_card.CardPayCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes card payment results on to Upay2.mUpayCallback.
 */
final class CardPayCallbackForwarder implements CardPayCallbackListener{

	 final CardPayClickListener owner;
	 
	 CardPayCallbackForwarder(CardPayClickListener owner)
	 {
		 this.owner = owner;
	 }

	@Override
	public void onFail(JSONObject jsonObject) {

		try {
			// A JSONException from the app callback is only printed; it does not propagate back to
			// CardPayManager.
			Upay2.mUpayCallback.onFail(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {

		try {
			Upay2.mUpayCallback.onSuccess(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


}
