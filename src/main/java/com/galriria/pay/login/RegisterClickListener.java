/*
 * With a network connection, starts RegisterInfoTask against the account server's register.php to
 * obtain a new account; without one, shows the network error dialog.
 */
package com.galriria.pay.login;

import android.view.View;

import com.galriria.pay.config.AppConfig;

final class RegisterClickListener implements android.view.View.OnClickListener{
	final UpayLogin login;
	
	RegisterClickListener(UpayLogin login){
		this.login = login;
	}

	@Override
	public final void onClick(View view) {
		if (LoginUtils.isNetworkAvailable(login.mContext)) {
			(new RegisterInfoTask(login, login.mContext)).execute(new String[] { AppConfig.accountServerUrl + "register.php" });
		} else {
			LoginUtils.showNetworkErrorDialog(login.mContext);
		}
	}

}
