/*
 * SMS-payment callback created on each click by SmsPayButtonListener; success and failure go, as
 * the same JSONObject, to the app-wide callback that Upay2.pay stored.
 */
package com.galriria.pay;

import com.galriria.pay.upay_sms.UpaySmsCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes SMS results on to Upay2.mUpayCallback; a cancel is not passed on.
 */
final class SmsPayButtonCallback implements UpaySmsCallback{

	final SmsPayButtonListener owner;
	
	SmsPayButtonCallback(SmsPayButtonListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onCancel(JSONObject jsonObject) {
		
		
	}

	@Override
	public void onFail(JSONObject jsonObject) {

		try {
			// A JSONException from the app callback is printed and stops here.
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
