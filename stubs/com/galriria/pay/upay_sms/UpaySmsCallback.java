/*
 * Stand-in (not the real SMS billing SDK): the callback type of UpaySms.
 */
package com.galriria.pay.upay_sms;

import org.json.JSONObject;

public interface UpaySmsCallback {

	public void onSuccess(JSONObject result);

	public void onFail(JSONObject result);

	public void onCancel(JSONObject result);
}
