package com.galriria.pay;

import com.galriria.ali.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class AliCallback implements ResultCallback {
	final AliPayClick aliPayClick;

	/*************************************************************
	 * 将支付完成的数据信息回掉给调用者
	 *
	 * @param result
	 *            为支付完成之后的信息
	 *            */
	@Override
	public final void onSuccess(JSONObject result) {
		try {
			Upay2.mUpayCallback.onSuccess(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	@Override
	public final void onFail(JSONObject result) {
		try {
			Upay2.mUpayCallback.onFail(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	AliCallback(AliPayClick aliClick) {
		this.aliPayClick = aliClick;
	}
}
