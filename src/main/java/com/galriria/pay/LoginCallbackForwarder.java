/*
 * Login callback that LoginClickListener passes to UpayLogin.login, keeping that listener as
 * owner.
 */
package com.galriria.pay;

import com.galriria.pay.login.UpayLoginCallback;

final class LoginCallbackForwarder implements UpayLoginCallback{

	final LoginClickListener owner;
	
	LoginCallbackForwarder(LoginClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(String result) {
		
	}

}
