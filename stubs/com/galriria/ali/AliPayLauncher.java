/*
 * Stand-in (not the real Alipay billing SDK): opens nothing and answers unpaid, onFail with the
 * order (tradeId, extraInfo, point, payType "alipay", code 108). Only a test's own setPaid(true)
 * makes it answer paid (onSuccess, code 100).
 */
package com.galriria.ali;

import android.app.Activity;

import com.galriria.pay.Upay2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AliPayLauncher {

	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void pay(Activity activity, HashMap params, ResultCallback callback) {
		JSONObject result = new JSONObject();
		try {
			result.put("tradeId", Upay2.tradeId);
			result.put("extraInfo", params.get("extraInfo"));
			result.put("point", params.get("point"));
			result.put("payType", "alipay");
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
