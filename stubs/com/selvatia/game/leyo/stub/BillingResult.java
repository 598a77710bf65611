/*
 * Part of the billing stand-ins (not a real billing service): the result they answer with, naming
 * the order (tradeId, extraInfo, point, payType) and its code (paid 100, else 108).
 */
package com.selvatia.game.leyo.stub;

import com.galriria.ali.DeviceInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingResult {

	private BillingResult() {
	}

	public static JSONObject of(Object tradeId, Map params, String payType, boolean paid) {
		JSONObject result = new JSONObject();
		try {
			result.put("tradeId", tradeId);
			result.put("extraInfo", params.get("extraInfo"));
			result.put("point", params.get("point"));
			result.put("payType", payType);
			result.put("code", paid ? DeviceInfo.Success : DeviceInfo.Err_Fail);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
