/*
 * Describes the accept_gift request, which sends a numeric gift id and a session id with method 1
 * and an AcceptGiftResult parser.
 */
package com.drarilio.paysdk.network.request;

import android.content.Context;

import com.drarilio.paysdk.network.result.AcceptGiftResult;

import java.util.HashMap;
import java.util.Map;

public class GiftAcceptRequest extends BaseRequest {


    private static final String ACTION = "accept_gift";
    private int giftId;
    private String sid;


    public GiftAcceptRequest(int giftId, String sid) {
        this.giftId = giftId;
        this.sid = sid;
        parser = new AcceptGiftResult();
        method = 1;
    }


    @Override
    protected String getAction() {
        return ACTION;
    }

    @Override
    protected Map<String, String> buildParams(Context context) {
        Map<String, String> map = new HashMap<>();
        // String concatenation turns the int into text, so 42 becomes "42".
        map.put("gift_id", "" + giftId);
        map.put("sid", sid);
        return map;
    }


    @Override
    public void setSid(String sid) {
        this.sid = sid;
        // Also hands the id to BaseRequest, which the payment requests here do not do.
        super.setSid(sid);
    }
}
