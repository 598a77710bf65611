package com.drarilio.paysdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 辅助类
 *  
 */
public class MiscUtil {

	/**
	 * 私有化构造
	 */
	private MiscUtil() {
	}

	/**
	 * 
	 * 返回字符串表示的文件尺寸，形如：2990.50KB
	 * 
	 * @param size
	 *            以字节为单位表示
	 * @return
	 */
	public static String formatSize(long size) {
		// Zero and negative sizes return "0k", with a different suffix from the other branches.
		if (size <= 0) {
			return "0k";
		} else if (size > 0 && size < (1 << 20)) {
			// Below 1 MiB. For example, 1536 gives "1.50KB".
			float kilobytes = size / 1024.0f;
			return String.format("%.2f", kilobytes) + "KB";
		} else {
			// For example, 1572864 gives "1.50MB". The decimal separator follows the default
			// locale.
			float megabytes = size / 1048576.0f;
			return String.format("%.2f", megabytes) + "MB";
		}
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param v
	 */
	public static void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * 检测该包名所对应的应用程序是否安装
	 * 
	 * @param packageName
	 *            need to test package name
	 * @return true if installed. false do vice
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			// Flag 0 only checks existence. NameNotFoundException is the sole "not installed"
			// signal; other exceptions propagate.
			context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

}
