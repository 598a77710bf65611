/*
 * Click handler that starts the login flow through a new UpayLogin, together with the three
 * callbacks built around this listener.
 */
package com.galriria.pay;

import android.view.View;

import com.galriria.pay.login.UpayLogin;

final class LoginButtonListener implements View.OnClickListener {

    final PayActivity activity;

    LoginButtonListener(PayActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
    	UpayLogin login = new UpayLogin();
    	// Upay2.tradeId is the id made by the latest Upay2.pay call, and is null if pay has not
    	// run yet.
    	login.login(activity, 1, Upay2.tradeId, activity.extraInfo, new LoginButtonCallback(this), new AccountPayButtonCallback(this), new BuyAccountButtonCallback(this));
    }
}
