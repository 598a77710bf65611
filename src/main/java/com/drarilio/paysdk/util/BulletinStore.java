/*
 * Persists one PayOrder and its ChannelInfo to the private "bulletin" SharedPreferences file and
 * reads it back. Each field is stored under a key that saveBulletin and loadBulletin must share.
 * loadBulletin always returns a new PayOrder with a ChannelInfo attached, filling unset keys with
 * defaults.
 */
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
		PayOrder bulletin = new PayOrder();
		bulletin.setOrderId(data.getString("content", null));
		// With nothing saved, status defaults to 1, the order id to null and the other strings to
		// empty; discount defaults to 3.
		bulletin.setStatus(data.getInt("type", 1));
		bulletin.setProductId(data.getString("url", ""));
		ChannelInfo game = new ChannelInfo();
		game.setDescription(data.getString("package_name", ""));
		game.setChannelId(data.getString("name", ""));
		game.setExtra(data.getString("dl_url", ""));
		game.setIconUrl(data.getString("icon_url", ""));
		game.setDiscount(data.getFloat("rating", 3));
		game.setChannelName(data.getString("category", ""));
		bulletin.setChannel(game);
		return bulletin;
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
		SharedPreferences.Editor editor = data.edit();
		editor.putString("content", bulletin.getOrderId());
		editor.putInt("type", bulletin.getStatus());
		editor.putString("url", bulletin.getProductId());
		ChannelInfo game = bulletin.getChannel();
		// A null channel writes none of these keys, so values from an earlier save remain and come
		// back on the next load.
		if (game != null) {
			editor.putString("package_name", game.getDescription());
			editor.putString("name", game.getChannelId());
			editor.putString("dl_url", game.getExtra());
			editor.putString("icon_url", game.getIconUrl());
			editor.putFloat("rating", game.getDiscount());
			editor.putString("category", game.getChannelName());
		}
		editor.commit();
	}

}
