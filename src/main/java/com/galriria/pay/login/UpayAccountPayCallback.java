package com.galriria.pay.login;

import org.json.JSONObject;

/**
 * Hears the account's payment of the order.
 */
public interface UpayAccountPayCallback {

	/**
	 * Optional in UpayLogin: when null it is skipped, and the buy callback still hears the result.
	 */
	public void onSuccess(JSONObject result);

	public void onFail(JSONObject result);
}
