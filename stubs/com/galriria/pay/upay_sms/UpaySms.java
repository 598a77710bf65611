/*
 * Stand-in (not the real SMS billing SDK): sends nothing and answers unpaid, onFail with the order
 * (tradeId, extraInfo, point, payType "sms", code 108). Only a test's own setPaid(true) makes it
 * answer paid (onSuccess, code 100).
 */
package com.galriria.pay.upay_sms;

import android.app.Activity;

import com.galriria.pay.Upay2;
import com.selvatia.game.leyo.stub.BillingResult;

import java.util.HashMap;

import org.json.JSONObject;

public class UpaySms {

	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void pay(Activity activity, HashMap params, UpaySmsCallback callback) {
		JSONObject result = BillingResult.of(Upay2.tradeId, params, "sms", paid);
		if (paid) {
			callback.onSuccess(result);
		} else {
			callback.onFail(result);
		}
	}
}
