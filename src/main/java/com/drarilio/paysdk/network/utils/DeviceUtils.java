package com.drarilio.paysdk.network.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * The device identifiers the SDK server registers a device by.
 */
public class DeviceUtils {

    /**
     * @return the phone's IMEI, or null when there is none or it may not be read
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Reading the device id needs phone-state permission; without it the SecurityException
            // gives null.
            String imei = tm == null ? null : tm.getDeviceId();
            // An empty id also comes back as null, so callers need only check for null.
            return TextUtils.isEmpty(imei) ? null : imei;
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * @return the Wi-Fi MAC address, or null when there is no Wi-Fi
     */
    public static String getMacAddress(Context context) {
        // Taken from the application context.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        // Null when the Wi-Fi service or its connection info is missing.
        return info == null ? null : info.getMacAddress();
    }
}
