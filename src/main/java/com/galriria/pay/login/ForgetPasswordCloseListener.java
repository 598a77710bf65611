package com.galriria.pay.login;

import android.view.View;

final class ForgetPasswordCloseListener implements android.view.View.OnClickListener {
	final UpayForgetPassword forgetPassword;
	ForgetPasswordCloseListener(UpayForgetPassword upayforgetpassword) {
		forgetPassword = upayforgetpassword;
	}

	@Override
	public final void onClick(View v) {
		forgetPassword.finish();
	}

}
