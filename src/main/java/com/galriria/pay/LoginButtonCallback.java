/*
 * Login callback that LoginButtonListener passes to UpayLogin.login, keeping that listener as
 * owner.
 */
package com.galriria.pay;

import com.galriria.pay.login.UpayLoginCallback;

final class LoginButtonCallback implements UpayLoginCallback{

	final LoginButtonListener owner;
	
	LoginButtonCallback(LoginButtonListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(String result) {
		
	}

}
