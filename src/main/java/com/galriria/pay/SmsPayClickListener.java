/*
 * Click handler that starts an SMS payment through a new UpaySms with the parameter map.
 */
package com.galriria.pay;

import android.view.View;

import com.galriria.pay.upay_sms.UpaySms;

import java.util.HashMap;

final class SmsPayClickListener implements View.OnClickListener {

    private final HashMap params;
    final PayActivity activity;

    SmsPayClickListener(PayActivity activity, HashMap params)
    {
        this.activity = activity;
        this.params = params;
    }

    public final void onClick(View view)
    {
		UpaySms sms = new UpaySms();
    	// Unlike the other payment listeners, this one leaves the pay screen open after the
    	// request starts.
    	sms.pay(activity, params, new SmsPayCallbackForwarder(this));
    }
}
