package com.galriria.pay.login;

import android.view.View;
import android.widget.EditText;

final class ClearPasswordClickListener implements android.view.View.OnClickListener{
	private final EditText passwordInput;
	final UpayLogin login;
	ClearPasswordClickListener(UpayLogin upaylogin, EditText edittext) {
		login = upaylogin;
		passwordInput = edittext;
	}
	
	@Override
	public final void onClick(View view) {
		passwordInput.setText("");
		passwordInput.setInputType(16);
		passwordInput.setFocusable(true);
		login.isChangePassword = true;
	}
}
