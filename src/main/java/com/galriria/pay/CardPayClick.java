package com.galriria.pay;

import android.view.View;

import com.galriria.pay_card.CardPayManager;

import java.util.HashMap;

final class CardPayClick implements View.OnClickListener {
	final PayActivity activity;
	private final HashMap params;

	CardPayClick(final PayActivity activity, final HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public final void onClick(View view) {
		new CardPayManager().pay(activity, params, new CardPayCallback(this));
		activity.finish();
	}

}
