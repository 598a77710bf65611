package com.galriria.pay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host's callback for one Upay2.pay call: each result is a JSON naming the order.
 */
public interface UpayCallback {

	public void onSuccess(JSONObject result) throws JSONException;

	public void onFail(JSONObject result) throws JSONException;

	/**
	 * Unlike the other two, onCancel declares no JSONException.
	 */
	public void onCancel(JSONObject result);
}
