/*
 * Stand-in (not the real Tenpay billing SDK): opens nothing and answers unpaid, onFail with the
 * order (tradeId, extraInfo, point, payType "tenpay", code 108). Only a test's own setPaid(true)
 * makes it answer paid (onSuccess, code 100).
 */
package com.galriria.tenpay;

import android.app.Activity;

import com.galriria.ali.DeviceInfo;
import com.galriria.pay.Upay2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TenpayManager {

	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void pay(Activity activity, HashMap params, PayCallback callback) {
		JSONObject result = new JSONObject();
		try {
			result.put("tradeId", Upay2.tradeId);
			result.put("extraInfo", params.get("extraInfo"));
			result.put("point", params.get("point"));
			result.put("payType", "tenpay");
			result.put("code", paid ? DeviceInfo.Success : DeviceInfo.Err_Fail);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (paid) {
			callback.onSuccess(result);
		} else {
			callback.onFail(result);
		}
	}
}
