package com.galriria.pay;

import android.view.View;

import com.galriria.tenpay.TenpayManager;

import java.util.HashMap;

final class TenpayClick implements View.OnClickListener {
	final PayActivity activity;
	private final HashMap params;

	TenpayClick(PayActivity activity, HashMap payParams) {
		this.activity = activity;
		this.params = payParams;
	}

	@Override
	public final void onClick(View view) {
		TenpayManager.pay(activity, params, new TenpayCallback(this));
	}
}
