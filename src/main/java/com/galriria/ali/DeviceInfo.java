package com.galriria.ali;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.galriria.pay.config.AppConfig;

import java.util.HashMap;

public final class DeviceInfo {

	public static HashMap phoneStatus = new HashMap();
	public static String alipayUrl = "http://203.0.113.66:8009/alipayto.php";
	public static String requestUrl = "http://203.0.113.66:8009/request.php";
	public static String tallyUrl = "http://203.0.113.66:8006/do.php";
	public static String updateUrl = "http://203.0.113.66:8006/update.php";
	public static int httpGetTimeOut = 20000;
	public static int progressDialogTimeOut = 60000;
	public static boolean showToast = false;

	public static int Success = 100;
	public static int pending = 101;
	public static int Err_No_UpayKey = 103;
	public static int Err_No_NetWork = 104;
	public static int Err_Fail = 108;
	public static int Err_Cancel = 109;

	public static HashMap collectDeviceInfo(final Context context,final String sdkVersionCode) {
		try {
			TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (!(String.valueOf(phoneMgr.getSimState()).equals(String.valueOf(TelephonyManager.SIM_STATE_READY))) || (String.valueOf(phoneMgr.getSimState()).equals(null))) {
				phoneStatus.put("phoneNumber", "");
				phoneStatus.put("OP", "");
				phoneStatus.put("SimState", "");
			} else {				
					phoneStatus.put("phoneNumber",phoneMgr.getLine1Number());
					String imsi=phoneMgr.getSubscriberId();
					// A ready SIM can still give no IMSI; its operator is then unknown.
					if (imsi == null) imsi = "";
					String operator = "";
					if (imsi.startsWith("46000")||imsi.startsWith("46002")||imsi.startsWith("46007")){
						operator = "1";
					}else if (imsi.startsWith("46001")){
						operator = "2";
					}else if (imsi.startsWith("46003")){
						operator = "3";
					}
					phoneStatus.put("OP", operator);
					phoneStatus.put("SimState", String.valueOf(phoneMgr.getSimState()));
				}
				String deviceId = phoneMgr.getDeviceId();
				String simSerialNumber=phoneMgr.getSimSerialNumber();
				phoneStatus.put("Did", deviceId+"/"+simSerialNumber);				
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				phoneStatus.put("packageName",packageInfo.applicationInfo.packageName);
				phoneStatus.put("versionCode",String.valueOf(packageInfo.versionCode));
				phoneStatus.put("versionName", packageInfo.versionName);
				phoneStatus.put("OS", "android " + android.os.Build.VERSION.RELEASE);
				phoneStatus.put("Model", android.os.Build.MODEL);
				if (sdkVersionCode.equals("0")) {
				ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle bundle=info.metaData;
				String upayKey=bundle.getString("UpayKey");
				phoneStatus.put("UpayKey", upayKey);
				} else {
					phoneStatus.put("UpayKey", AppConfig.upayKey);
				}
			} catch (Exception e) {
			e.printStackTrace();
		}
		return phoneStatus;
	}
}
