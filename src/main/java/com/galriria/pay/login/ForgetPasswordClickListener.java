/*
 * On click, opens the UpayForgetPassword activity, started from the login screen's context.
 */
package com.galriria.pay.login;

import android.content.Intent;
import android.view.View;

final class ForgetPasswordClickListener implements android.view.View.OnClickListener{

	final UpayLogin login;
	ForgetPasswordClickListener(UpayLogin login) {
		this.login = login;
	}
	
	@Override
	public final void onClick(View view) {
		// The activity is started from login.mContext, so the screen opens in whatever task that
		// context belongs to.
		Intent intent = new Intent(login.mContext, UpayForgetPassword.class);
		login.mContext.startActivity(intent);
	}

}
