package com.galriria.pay;

import android.view.View;

import com.galriria.tenpay.TenpayManager;

import java.util.HashMap;

final class TenpayRetryClick implements View.OnClickListener {
	final PayActivity activity;
	private final HashMap params;

	TenpayRetryClick(PayActivity activity, HashMap payParams) {
		this.activity = activity;
		//将参数初始化
		this.params = payParams;
	}

	@Override
	public final void onClick(View view) {
		TenpayManager.pay(activity, params, new TenpayRetryCallback(this));
		activity.finish();
	}
}
