/*
 * Describes the bind_phone_sms request, which sends a session id and a phone number with method 1,
 * a FileCache built with false and a StatusResult parser.
 */
package com.drarilio.paysdk.network.request;

import android.content.Context;

import com.drarilio.paysdk.network.cache.FileCache;
import com.drarilio.paysdk.network.result.StatusResult;

import java.util.Map;
import java.util.TreeMap;

public class BindPhoneSmsRequest extends BaseRequest {

    private static final String ACTION = "bind_phone_sms";
    private String sid;
    private String phone;

    public BindPhoneSmsRequest(String sid, String phone) {
        method = 1;
        cache = new FileCache(false);
        parser = new StatusResult(ACTION);
        this.sid = sid;
        this.phone = phone;
    }

    @Override
    protected String getAction() {
        return ACTION;
    }

    @Override
    protected Map<String, String> buildParams(Context context) {
        // TreeMap keeps its keys in alphabetical order, so the map iterates phone before sid.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("sid", sid);
        map.put("phone", phone);
        return map;
    }

    @Override
    public void setSid(String sid) {
        this.sid = sid;
    }
}
