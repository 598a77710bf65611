/*
 * Stand-in (not the real Alipay billing SDK): opens nothing and answers unpaid, onFail with the
 * order (tradeId, extraInfo, point, payType "alipay", code 108). Only a test's own setPaid(true)
 * makes it answer paid (onSuccess, code 100).
 */
package com.galriria.ali;

import android.app.Activity;

import com.galriria.pay.Upay2;
import com.selvatia.game.leyo.stub.BillingResult;

import java.util.HashMap;

import org.json.JSONObject;

public final class AliPayLauncher {

	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void pay(Activity activity, HashMap params, ResultCallback callback) {
		JSONObject result = BillingResult.of(Upay2.tradeId, params, "alipay", paid);
		if (paid) {
			callback.onSuccess(result);
		} else {
			callback.onFail(result);
		}
	}
}
