/*
 * Stand-in (not the real Tenpay billing SDK): the callback type of TenpayManager.
 */
package com.galriria.tenpay;

import org.json.JSONObject;

public interface PayCallback {

	public void onSuccess(JSONObject result);

	public void onFail(JSONObject result);
}
