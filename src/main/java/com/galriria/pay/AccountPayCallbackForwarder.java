package com.galriria.pay;

import com.galriria.pay.login.UpayAccountPayCallback;

import org.json.JSONObject;

/**
 * Account pay results are received here but not passed to the host.
 */
final class AccountPayCallbackForwarder implements UpayAccountPayCallback{

	final LoginClickListener owner;
	
	AccountPayCallbackForwarder(LoginClickListener onwer)
	{
		this.owner = onwer;
	}
	
	@Override
	public void onFail(JSONObject string) {
		
	}

	@Override
	public void onSuccess(JSONObject string) {
		
	}

}
