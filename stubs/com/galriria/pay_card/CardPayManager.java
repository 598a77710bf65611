/*
 * Stand-in (not the real card billing SDK): charges no card and answers unpaid, onFail with the
 * order (tradeId, extraInfo, point, payType "card", code 108). Only a test's own setPaid(true)
 * makes it answer paid (onSuccess, code 100).
 */
package com.galriria.pay_card;

import android.app.Activity;

import com.galriria.pay.Upay2;
import com.selvatia.game.leyo.stub.BillingResult;

import java.util.HashMap;

import org.json.JSONObject;

public class CardPayManager {

	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void pay(Activity activity, HashMap params, CardPayCallbackListener callback) {
		JSONObject result = BillingResult.of(Upay2.tradeId, params, "card", paid);
		if (paid) {
			callback.onSuccess(result);
		} else {
			callback.onFail(result);
		}
	}
}
