/*
 * Entry point of the payment flow. pay stores the caller's activity, parameters and callback in
 * static fields, makes a new trade id, and, when the network is up, runs UpayPayTypesTask to fetch
 * the allowed payment types. That task shows and hides this object's loading dialog, then calls
 * startAccActivity, which copies the static order fields into the PayActivity intent. Listeners
 * and callbacks read these statics directly, so pay has to run before any of them.
 */
package com.galriria.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galriria.pay.config.AppConfig;
import com.galriria.pay.login.LoginUtils;

import java.util.HashMap;

public final class Upay2 {

	private static String productName;
	static String point;
	private static String extraInfo;
	private static String timeout;
	private static String showToast;
	static String upayType;
	static String apiKey = AppConfig.secretKey;

	public static Activity activity;

	public static HashMap hashMap;
	public static UpayCallback upayCallback;
	public static UpayCallback mUpayCallback;
	public static String tradeId = null;
	public static boolean isSend = false;

	private Dialog mDialog;

	/**
	 * Reads the statics filled in by pay; upayType may have been replaced by UpayPayTypesTask, and
	 * showToast is set to "1" by pay.
	 */
	public static void startAccActivity(Activity activity) {
		final Intent intent = new Intent();
		intent.setClass(activity, PayActivity.class);
		intent.putExtra("productName", productName);
		intent.putExtra("point", point);
		intent.putExtra("extraInfo", extraInfo);
		intent.putExtra("timeout", timeout);
		intent.putExtra("showToast", showToast);
		intent.putExtra("upayType", upayType);
		activity.startActivity(intent);
	}

	// 判断网络是否可用
	private static boolean isConnect(Activity context) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			// 获取当前活动的网络信息
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				// 判断当前网络是否已经连接
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when there is no active network, when it is not connected, or when any exception
		// was thrown.
		return false;
	}

	// 显示正在加载对话框
	public final void showLoadingDialog() {
		// Needs mDialog, which only pay creates.
		mDialog.setCancelable(false);
		mDialog.show();
		// Comes after show() because an AlertDialog installs its own layout when first shown,
		// which would replace an earlier content view.
		mDialog.setContentView(ResourceHelper.getLayoutId("upay_loading_process_dialog_icon"));
	}

	// 对话框消失
	public final void dismissLoadingDialog() {
		mDialog.dismiss();
	}

	public final void pay(Activity activity, HashMap hashMapParameters, final UpayCallback upayCB) {
		new ResourceHelper(activity);
		mDialog = new AlertDialog.Builder(activity).create();

		long date = System.currentTimeMillis();
		// The value runs from 0 to 99999 and is not zero-padded, so time 1234 with random 56 gives
		// tradeId "123456".
		int random = (int) (Math.random() * 100000.0);
		tradeId = String.valueOf(date) + String.valueOf(random);
		Upay2.activity = activity;

		Upay2.hashMap = hashMapParameters;
		Upay2.upayCallback = upayCB;
		productName = (String) hashMap.get("productName");
		point = (String) hashMap.get("point");
		extraInfo = (String) hashMap.get("extraInfo");
		timeout = (String) hashMap.get("timeout");
		showToast = "1";
		try {
			// A ClassCastException here is swallowed, and upayType keeps its earlier value, which
			// is null on the first call.
			upayType = (String) hashMap.get("upayType");
		} catch (Exception e) {
		}

		mUpayCallback = upayCB;
		if (isConnect(activity)) {
			UpayPayTypesTask upayPayTypesTask = new UpayPayTypesTask(this);
			upayPayTypesTask.execute();

		} else {
			LoginUtils.showNetworkErrorDialog(activity);
		}
	}

}
