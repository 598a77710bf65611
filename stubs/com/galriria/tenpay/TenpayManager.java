/*
 * Stand-in (not the real Tenpay billing SDK): opens nothing and answers unpaid, onFail with the
 * order (tradeId, extraInfo, point, payType "tenpay", code 108). Only a test's own setPaid(true)
 * makes it answer paid (onSuccess, code 100).
 */
package com.galriria.tenpay;

import android.app.Activity;

import com.galriria.pay.Upay2;
import com.selvatia.game.leyo.stub.BillingResult;

import java.util.HashMap;

import org.json.JSONObject;

public final class TenpayManager {

	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void pay(Activity activity, HashMap params, PayCallback callback) {
		JSONObject result = BillingResult.of(Upay2.tradeId, params, "tenpay", paid);
		if (paid) {
			callback.onSuccess(result);
		} else {
			callback.onFail(result);
		}
	}
}
