/*
 * Describes the bind_phone request, which submits a session id and a verification code with method
 * 1, a FileCache built with false and a StatusResult parser. The continue_confirm flag can be set
 * in the constructor or later through setConfirmContinue, and buildParams reads it when it fills
 * the sorted parameter map.
 */
package com.drarilio.paysdk.network.request;

import android.content.Context;

import com.drarilio.paysdk.network.cache.FileCache;
import com.drarilio.paysdk.network.result.StatusResult;

import java.util.Map;
import java.util.TreeMap;

public class BindPhoneRequest extends BaseRequest {

    private static final String ACTION = "bind_phone";
    private String sid;
    private String vcode;
    private boolean continueConfirm;

    public BindPhoneRequest(String sid, String vcode) {
        method = 1;
        continueConfirm = false;
        cache = new FileCache(false);
        parser = new StatusResult(ACTION);
        this.sid = sid;
        this.vcode = vcode;
    }

    public BindPhoneRequest(String sid, String vcode, boolean continueConfirm) {
        // Runs the two-argument constructor first, which resets the flag to false, and then
        // applies the given value.
        this(sid,vcode);
        this.continueConfirm = continueConfirm;

    }

    @Override
    protected String getAction() {
        return ACTION;
    }

    @Override
    protected Map<String, String> buildParams(Context context) {
        Map<String, String> map = new TreeMap<String, String>();
        map.put("sid", sid);
        map.put("vcode", vcode);
        // When the flag is false the key is left out rather than sent as 0.
        if(continueConfirm){
            map.put("continue_confirm", "1");
        }
        return map;
    }

    public void setConfirmContinue(boolean continueConfirm){
        this.continueConfirm = continueConfirm;
    }

    @Override
    public void setSid(String sid) {
        this.sid = sid;
    }
}
