/*
 * Account-pay callback that LoginButtonListener passes to UpayLogin.login; the listener that
 * created it is kept in owner.
 */
package com.galriria.pay;

import com.galriria.pay.login.UpayAccountPayCallback;

import org.json.JSONObject;

final class AccountPayButtonCallback implements UpayAccountPayCallback{

	final LoginButtonListener owner;
	
	AccountPayButtonCallback(LoginButtonListener owner)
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
