package com.galriria.pay;

import android.view.View;

import com.galriria.pay.upay_sms.UpaySms;

import java.util.HashMap;

final class SmsPayClick implements View.OnClickListener {
	SmsPayClick(PayActivity Activity, HashMap Map) {
		this.activity = Activity;
		this.params = Map;
	}

	@Override
	public final void onClick(View view) {
		new UpaySms().pay(activity, params, new SmsPayCallback(this));
		activity.finish();
	}

	final PayActivity activity;
	private final HashMap params;
}
