/*
 * Starts a login on click with the activity, the constant 1, Upay2's trade id and the activity's
 * extraInfo. Of the three callbacks passed, only the buy-account one acts on results.
 */
package com.galriria.pay;

import android.view.View;

import com.galriria.pay.login.UpayLogin;

final class AccLoginClickListener implements View.OnClickListener {
	final PayActivity activity;

	AccLoginClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		new UpayLogin().login(activity, 1, Upay2.tradeId,
				activity.extraInfo, new NoOpLoginCallback(this),
				new NoOpAccountPayCallback(this),
				new BuyAccountFinishCallback(this));
	}
}
