package com.galriria.pay;

import android.view.View;

import com.galriria.pay.upay_sms.UpaySms;

import java.util.HashMap;

final class SmsPayClick implements View.OnClickListener {
	SmsPayClick(PayActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public final void onClick(View view) {
		new UpaySms().pay(activity, params, new SmsPayCallback(this));
		activity.finish();
	}

	final PayActivity activity;
	private final HashMap params;
}
