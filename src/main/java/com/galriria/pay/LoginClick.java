package com.galriria.pay;

import android.view.View;

import com.galriria.pay.login.UpayLogin;

final class LoginClick implements View.OnClickListener {
	final PayActivity activity;

	LoginClick(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		new UpayLogin().login(activity, 1, Upay2.tradeId, activity.extraInfo,
				new LoginSuccessCallback(this), new AccountPayCallback(this),
				new BuyAccountCallback(this));
	}
}
