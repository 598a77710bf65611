package com.galriria.pay.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Login helpers: a loading dialog, the saved account (preferences of the context given last),
 * toasts and the network check.
 */
public final class LoginUtils {

	/**
	 * Static, so the static preference methods use the context of the LoginUtils built last. One
	 * must have been built before any of them run.
	 */
	private static Context mContext;
	private ProgressDialog mDialog;

	public LoginUtils(Context context) {
		mContext = context;
	}

	public final void showLoadingDialog() {
		mDialog = new ProgressDialog(mContext);
		mDialog.setMessage("加载中...");
		mDialog.setCancelable(false);
		mDialog.show();
	}

	public final void dismissLoadingDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	private static SharedPreferences preferences() {
		// Every key lives in this one private file, whichever activity's context is held.
		return mContext.getSharedPreferences("upay_login", Context.MODE_PRIVATE);
	}

	public static void saveString(String key, String value) {
		// commit writes before returning, so a get right after sees the new value.
		preferences().edit().putString(key, value).commit();
	}

	public static String getString(String key) {
		// A missing key reads as "", which callers take to mean nothing is saved.
		return preferences().getString(key, "");
	}

	public static void saveBoolean(String key, boolean value) {
		preferences().edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(String key) {
		// A missing key reads as false, so auto-login starts off.
		return preferences().getBoolean(key, false);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
		// No connectivity service, or no active network, counts as offline.
		return info != null && info.isConnected();
	}

	public static void showNetworkErrorDialog(Context context) {
		new AlertDialog.Builder(context).setTitle("网络错误")
				.setMessage("网络不可用，请检查网络设置后重试")
				.setPositiveButton("确定", null).show();
	}
}
