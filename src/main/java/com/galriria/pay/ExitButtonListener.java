/*
 * Exit click handler that calls PayActivity.notifyCancel before finishing, so it runs while the
 * screen is still open.
 */
package com.galriria.pay;

import android.view.View;

final class ExitButtonListener implements View.OnClickListener {

    final PayActivity activity;

    ExitButtonListener(PayActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
		activity.notifyCancel();
		activity.finish();
    }

}
