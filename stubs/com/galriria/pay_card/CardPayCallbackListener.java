/*
 * Stand-in (not the real card billing SDK): the callback type of CardPayManager.
 */
package com.galriria.pay_card;

import org.json.JSONObject;

public interface CardPayCallbackListener {

	public void onSuccess(JSONObject result);

	public void onFail(JSONObject result);
}
