package com.galriria.pay;

import android.content.Context;

import com.galriria.ali.DeviceInfo;

import java.util.HashMap;

/**
 * The checkout's settings and the device details PayActivity reads.
 */
public final class UpayConfigs {

	/** Filled by readPhoneStatus. */
	public static HashMap phoneStatus = new HashMap();

	/**
	 * Copied once, when the class loads.
	 */
	public static int Err_Cancel = DeviceInfo.Err_Cancel;

	/** The pay-type lookup address (a setting): answers ?point=&apiKey= with a comma list of type codes. */
	public static String upKeyUrl = "http://127.0.0.1:8080/upay/paytypes";

	/**
	 * Any code but "0" makes DeviceInfo take the UpayKey from AppConfig rather than the manifest.
	 */
	public static void readPhoneStatus(Context context) {
		// Replaces the whole map, so a reference kept from earlier still holds the old details.
		phoneStatus = DeviceInfo.collectDeviceInfo(context, "1");
	}
}
