package com.galriria.pay;

import com.galriria.pay_card.CardPayCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

final class CardPayCallback implements CardPayCallbackListener {
	final CardPayClick cardPayClick;

	@Override
	public final void onFail(JSONObject obj) {
		try {
			Upay2.mUpayCallback.onFail(obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
/*************************************************************
	*将数据回掉给调用者
	*@param obj为交易成功信息数据
	*/
	@Override
	public final void onSuccess(JSONObject obj) {
		try {
			Upay2.mUpayCallback.onSuccess(obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	CardPayCallback(final CardPayClick cardPayClick) {
		this.cardPayClick = cardPayClick;
	}
}
