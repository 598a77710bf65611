/*
 * Clears the password field on click and sets isChangePassword. ConfirmClickListener then sends
 * the typed password in full instead of only its first six characters.
 */
package com.galriria.pay.login;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

final class ClearPasswordClickListener implements android.view.View.OnClickListener{
	private final EditText passwordInput;
	final UpayLogin login;
	ClearPasswordClickListener(UpayLogin login, EditText passwordInput) {
		this.login = login;
		this.passwordInput = passwordInput;
	}
	
	@Override
	public final void onClick(View view) {
		passwordInput.setText("");
		// Sets the field back to a masked text password input after it is cleared.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordInput.setFocusable(true);
		login.isChangePassword = true;
	}
}
