/*
 * Stand-in (not the real Upay account billing service): takes nothing from the account and
 * answers unpaid, onFail with the order (tradeId, extraInfo, point, payType "account", code 108).
 * Only a test's own setPaid(true) makes it answer paid (onSuccess, code 100).
 */
package com.galriria.pay.account;

import android.app.Activity;

import com.galriria.pay.login.UpayBuyAccountCallback;
import com.selvatia.game.leyo.stub.BillingResult;

import java.util.HashMap;

import org.json.JSONObject;

public final class UpayAccountPay {

	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void pay(Activity activity, HashMap params, UpayBuyAccountCallback callback) {
		JSONObject result = BillingResult.of(params.get("tradeId"), params, "account", paid);
		if (paid) {
			callback.onSuccess(result);
		} else {
			callback.onFail(result);
		}
	}
}
