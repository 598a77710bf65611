package com.drarilio.paysdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarilio.paysdk.model.ChannelInfo;
import com.drarilio.paysdk.model.PayOrder;

/**
 * 推送的本地存储公告的工具类。
 *
 */
public final class BulletinStore {

	/**
	 * 私有构造.<br>
	 */
	private BulletinStore() {
	}

	/**
	 * 读取本地保存的公告.<br>
	 *
	 * @param context context
	 * @return PayOrder
	 */
	public static PayOrder loadBulletin(Context context) {
		SharedPreferences data = context.getSharedPreferences("bulletin", Context.MODE_PRIVATE);
		PayOrder apl = new PayOrder();
		apl.setOrderId(data.getString("content", null));
		apl.setStatus(data.getInt("type", 1));
		apl.setProductId(data.getString("url", ""));
		ChannelInfo ar = new ChannelInfo();
		ar.setDescription(data.getString("package_name", ""));
		ar.setChannelId(data.getString("name", ""));
		ar.setExtra(data.getString("dl_url", ""));
		ar.setIconUrl(data.getString("icon_url", ""));
		ar.setDiscount(data.getFloat("rating", 3));
		ar.setChannelName(data.getString("category", ""));
		apl.setChannel(ar);
		return apl;
	}

	/**
	 * 保存公告到本地.<br>
	 *
	 * @param ctx      context
	 * @param bulletin PayOrder
	 */
	public static void saveBulletin(Context ctx, PayOrder bulletin) {
		if (bulletin == null) {
			return;
		}
		SharedPreferences data = ctx.getSharedPreferences("bulletin", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = data.edit();
		ed.putString("content", bulletin.getOrderId());
		ed.putInt("type", bulletin.getStatus());
		ed.putString("url", bulletin.getProductId());
		ChannelInfo ar = bulletin.getChannel();
		if (ar != null) {
			ed.putString("package_name", ar.getDescription());
			ed.putString("name", ar.getChannelId());
			ed.putString("dl_url", ar.getExtra());
			ed.putString("icon_url", ar.getIconUrl());
			ed.putFloat("rating", ar.getDiscount());
			ed.putString("category", ar.getChannelName());
		}
		ed.commit();
	}

}
