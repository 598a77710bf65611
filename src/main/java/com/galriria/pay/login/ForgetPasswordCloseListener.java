/*
 * Closes the forget-password activity when its close control is clicked.
 */
package com.galriria.pay.login;

import android.view.View;

final class ForgetPasswordCloseListener implements android.view.View.OnClickListener {
	final UpayForgetPassword forgetPassword;
	ForgetPasswordCloseListener(UpayForgetPassword forgetPassword) {
		this.forgetPassword = forgetPassword;
	}

	@Override
	public final void onClick(View v) {
		forgetPassword.finish();
	}

}
