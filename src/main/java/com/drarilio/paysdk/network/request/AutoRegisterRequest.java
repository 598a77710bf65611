/*
 * Describes the auto_register request, which sends one device identifier under the imei key, with
 * method 0 and an AutoRegisterResult parser.
 */
package com.drarilio.paysdk.network.request;

import android.content.Context;

import com.drarilio.paysdk.network.result.AutoRegisterResult;
import com.drarilio.paysdk.network.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class AutoRegisterRequest extends BaseRequest{

    private static final String ACTION = "auto_register";
    private final static String TAG = "AutoRegEngine";
    private final static String IMEI_KEY = "imei";

    public AutoRegisterRequest(){
        method = 0;
        parser = new AutoRegisterResult();
    }

    @Override
    protected String getAction(){
        return ACTION;
    }

    @Override
    protected Map<String, String> buildParams(Context context) {
        String imei = DeviceUtils.getImei(context);
        // Only a null IMEI falls back to the MAC address, and the fallback value is still sent
        // under the imei key.
        if(imei == null){
            imei = DeviceUtils.getMacAddress(context);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put(IMEI_KEY, imei);
        return map;
    }
}
