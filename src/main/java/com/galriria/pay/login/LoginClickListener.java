/*
 * Handles the login button. With a network connection, it checks that the trimmed username and
 * password are non-empty, copies them into login.user and starts the login task. Without a
 * connection it only shows the network error dialog. Unlike ConfirmClickListener, the password is
 * always sent in full.
 */
package com.galriria.pay.login;

import android.view.View;

final class LoginClickListener implements android.view.View.OnClickListener{
	final UpayLogin login;

	LoginClickListener(UpayLogin login) {
		this.login = login;
	}

	@Override
	public final void onClick(View view) {
		if (LoginUtils.isNetworkAvailable(login.mContext)) {
			if (login.editText_username.getText().toString().trim() == null
					|| "".equals(login.editText_username.getText().toString().trim())){
				LoginUtils.showToast(login.mContext, "用户名不能为空");
			} else if (login.editText_password.getText().toString().trim() == null
					|| "".equals(login.editText_password.getText().toString().trim())){
				LoginUtils.showToast(login.mContext, "密码不能为空");
			} else{
				login.user.setUsername(login.editText_username.getText().toString().trim());
				login.user.setPassword(login.editText_password.getText().toString().trim());
				// The username goes first and the password second, matching what the task's
				// doLogin reads.
				login.loginTask().execute(new String[] {
						login.editText_username.getText().toString().trim(),
						login.editText_password.getText().toString().trim() });
			}
		}else {
			LoginUtils.showNetworkErrorDialog(login.mContext);
		}
	}
}
