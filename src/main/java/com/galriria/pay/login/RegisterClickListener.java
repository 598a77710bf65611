package com.galriria.pay.login;

import android.view.View;

final class RegisterClickListener implements android.view.View.OnClickListener{
	final UpayLogin login;
	
	RegisterClickListener(UpayLogin upaylogin){
		login = upaylogin;
	}

	@Override
	public final void onClick(View view) {
		if (LoginUtils.isNetworkAvailable(login.mContext)) {
			(new RegisterInfoTask(login, login.mContext)).execute(new String[] { "http://203.0.113.10:8013/register.php" });
		} else {
			LoginUtils.showNetworkErrorDialog(login.mContext);
		}
	}

}
