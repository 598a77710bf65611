/*
 * Click handler that starts a Tenpay payment through TenpayManager with the parameter map and then
 * closes the pay screen.
 */
package com.galriria.pay;

import android.view.View;

import com.galriria.tenpay.TenpayManager;

import java.util.HashMap;

final class TenpayClickListener implements View.OnClickListener {

    private final HashMap params;
    final PayActivity activity;

    TenpayClickListener(PayActivity activity, HashMap params)
    {
        this.activity = activity;
        this.params = params;
    }

    public final void onClick(View view)
    {
        TenpayManager.pay(activity, params, new TenpayCallbackForwarder(this));

        // Does not wait for TenpayCallbackForwarder, which reports to Upay2.mUpayCallback.
        activity.finish();
    }

}
