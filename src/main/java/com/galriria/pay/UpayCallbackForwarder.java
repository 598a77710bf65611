package com.galriria.pay;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 将财付通支付结果转发给SDK的回调
*/
final class UpayCallbackForwarder implements
		com.galriria.tenpay.PayCallback {
	final TenpayRetryClick owner;
	UpayCallbackForwarder(TenpayRetryClick tenpayretryclick)
	{
		owner = tenpayretryclick;
	}

	/**
	 * A JSONException from the host callback is printed and swallowed, so it never reaches the
	 * Tenpay side.
	 */
	@Override
	public final void onSuccess(JSONObject jsonobject)
	{
		try{
			Upay2.mUpayCallback.onSuccess(jsonobject);
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}
	@Override
	public final void onFail(JSONObject jsonobject)
	{
		try {
			Upay2.mUpayCallback.onFail(jsonobject);
		}
		catch(JSONException jsonexception){
			jsonexception.printStackTrace();
		}
	}

}
