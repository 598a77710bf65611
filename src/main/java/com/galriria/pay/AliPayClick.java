package com.galriria.pay;

import android.view.View;

import com.galriria.ali.AliPayLauncher;

import java.util.HashMap;

final class AliPayClick implements View.OnClickListener {
	final PayActivity activity;
	private final HashMap params;

	AliPayClick(PayActivity activity, HashMap payParams) {
		this.activity = activity;
		this.params = payParams;
	}

	@Override
	public final void onClick(View view) {
		AliPayLauncher.pay(activity, params, new AliCallback(this));
		activity.finish();
	}

}
