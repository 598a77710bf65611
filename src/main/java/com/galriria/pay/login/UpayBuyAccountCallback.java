package com.galriria.pay.login;

import org.json.JSONObject;

/**
 * Hears the result of the order paid from the account.
 */
public interface UpayBuyAccountCallback {

	/**
	 * Must be non-null when UpayLogin pays; it is called after the account-pay callback.
	 */
	public void onSuccess(JSONObject result);

	public void onFail(JSONObject result);
}
