/*
 * Starts an Alipay payment with its parameter map on click, then closes the pay screen.
 */
package com.galriria.pay;

import android.view.View;

import com.galriria.ali.AliPayLauncher;

import java.util.HashMap;

final class AliPayButtonListener implements View.OnClickListener {

    private final HashMap params;
    final PayActivity activity;

    AliPayButtonListener(PayActivity activity, HashMap params)
    {
        this.activity = activity;
        this.params = params;
    }

    public final void onClick(View view)
    {
    	AliPayLauncher.pay(activity, params, new AliPayCallback(this));
    	
        // Runs as soon as pay returns, without waiting for AliPayCallback to be called.
        activity.finish();
    }

}
