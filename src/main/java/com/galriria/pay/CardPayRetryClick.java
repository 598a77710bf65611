package com.galriria.pay;

import android.view.View;

import com.galriria.pay_card.CardPayManager;

import java.util.HashMap;

final class CardPayRetryClick implements View.OnClickListener {
	final PayActivity activity;
	private final HashMap params;

	CardPayRetryClick(PayActivity activity, HashMap params) {
		this.activity = activity;
		//将参数予以设置
		this.params = params;
	}

	@Override
	public final void onClick(View v) {
		new CardPayManager().pay(activity, params, new CardRetryCallback(this));
		activity.finish();
	}
}
