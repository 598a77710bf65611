package com.galriria.pay;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 将财付通支付结果转发给SDK的回调
*/
final class TenpayRetryCallback implements
		com.galriria.tenpay.PayCallback {
	final TenpayRetryClick owner;
	TenpayRetryCallback(TenpayRetryClick owner)
	{
		this.owner = owner;
	}

	/**
	 * A JSONException from the host callback is printed and swallowed, so it never reaches the
	 * Tenpay side.
	 */
	@Override
	public final void onSuccess(JSONObject result)
	{
		try{
			// Upay2.mUpayCallback is static, so the result goes to whatever callback it holds when
			// Tenpay answers.
			Upay2.mUpayCallback.onSuccess(result);
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public final void onFail(JSONObject result)
	{
		try {
			Upay2.mUpayCallback.onFail(result);
		}
		catch(JSONException e){
			e.printStackTrace();
		}
	}

}
