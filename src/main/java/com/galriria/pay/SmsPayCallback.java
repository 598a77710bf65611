package com.galriria.pay;

import com.galriria.pay.upay_sms.UpaySmsCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class SmsPayCallback implements UpaySmsCallback {
	final SmsPayClick smsPayClick;

	SmsPayCallback(final SmsPayClick smsPayClick) {
		this.smsPayClick = smsPayClick;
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

	@Override
	public void onCancel(JSONObject result) {
	}
}
