/*
 * Click handler for card payment that builds a fresh CardPayManager each time, starts the payment
 * with the parameter map, and closes the pay screen.
 */
package com.galriria.pay;

import android.view.View;

import com.galriria.pay_card.CardPayManager;

import java.util.HashMap;

final class CardPayButtonListener implements View.OnClickListener {

    private final HashMap params;
    final PayActivity activity;

    CardPayButtonListener(PayActivity activity, HashMap params)
    {
        this.activity = activity;
        this.params = params;
    }

    public final void onClick(View view)
    {
        CardPayManager cardPayManager = new CardPayManager();
        
    	cardPayManager.pay(activity, params, new CardPayButtonCallback(this));

        // Does not wait for CardPayButtonCallback, which reports to Upay2.mUpayCallback rather
        // than to this screen.
        activity.finish();
    }

}
