/*
 * Checks the username and password fields on confirm. With a network connection, it starts the
 * UpayLogin login task with the trimmed username and a password. The password goes as typed only
 * once isChangePassword is set; otherwise only the field's first six characters are sent.
 */
package com.galriria.pay.login;

import android.view.View;
import android.widget.EditText;

final class ConfirmClickListener implements android.view.View.OnClickListener {
	private final EditText usernameInput;
	private final EditText passwordInput;
	final UpayLogin login;

	ConfirmClickListener(UpayLogin login, EditText usernameInput, EditText passwordInput) {
		this.login = login;
		this.usernameInput = usernameInput;
		this.passwordInput = passwordInput;
	}

	public final void onClick(View view) {
		// A username that is empty or only whitespace shows a toast and stops here; the password
		// is checked only after the username passes.
		if (usernameInput.getText().toString().trim() == null
				|| "".equals(usernameInput.getText().toString().trim())) {
			LoginUtils.showToast(login.mContext, "用户名不能为空");
		} else if (passwordInput.getText().toString().trim() == null
				|| "".equals(passwordInput.getText().toString().trim())) {
			LoginUtils.showToast(login.mContext, "密码不能为空");
		} else {
			if (LoginUtils.isNetworkAvailable(login.mContext)) {
				android.os.AsyncTask loginTask = login.loginTask();
				String params[] = new String[2];
				String password = null;
				if (login.isChangePassword){
					password = passwordInput.getText().toString().trim();
				} else {
					// For example, a trimmed field holding "abc123xyz" is sent as "abc123".
					password = passwordInput.getText().toString().trim().substring(0, 6);
				}
				// The same username and password go into login.user and into the task parameters.
				// The username is at index 0 and the password at index 1, the order the task's
				// doLogin reads.
				login.user.setUsername(usernameInput.getText().toString().trim());
				login.user.setPassword(password);
				params[0] = usernameInput.getText().toString().trim();
				params[1] = password;
				loginTask.execute(params);
			} else {
				LoginUtils.showNetworkErrorDialog(login.mContext);
            }
        }
    }

}
