/*
 * Account-pay callback that LoginClickListener passes to UpayLogin.login; the listener that
 * created it is kept in owner.
 */
package com.galriria.pay;

import com.galriria.pay.login.UpayAccountPayCallback;

import org.json.JSONObject;

final class AccountPayCallbackForwarder implements UpayAccountPayCallback{

	final LoginClickListener owner;
	
	AccountPayCallbackForwarder(LoginClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onFail(JSONObject result) {
		
	}

	@Override
	public void onSuccess(JSONObject result) {
		
	}

}
