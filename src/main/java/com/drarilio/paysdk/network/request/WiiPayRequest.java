/*
 * Describes the pay_wiipay request. The constructor stores the session id, amount and optional
 * extra data, sets method to 1 and attaches an OrderResult2 parser for the same action, and
 * buildParams turns those fields into the parameters.
 */
package com.drarilio.paysdk.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.drarilio.paysdk.network.result.OrderResult2;

import java.util.HashMap;
import java.util.Map;

public class WiiPayRequest extends BaseRequest{

    private String amount;
    private String cpExt;
    private static final String ACTION ="pay_wiipay";
    private String sid;
    public WiiPayRequest(String sid, String amount, String cpExt){
        super();
        method = 1;
        this.sid = sid;
        this.amount = amount;
        this.cpExt = cpExt;
        parser = new OrderResult2(ACTION);
    }

    /**
     * Protected and final, so subclasses can read the amount but cannot override how it is read.
     */
    protected final String getAmount(){
        return amount;
    }
    @Override
    protected String getAction(){
        return ACTION;
    }

    @Override
    protected Map<String, String> buildParams(Context context){
        Map<String,String> map = new HashMap<String,String>();
        map.put("sid",sid);
        map.put("amount",amount);
        // cp_ext is left out entirely when it is null or empty.
        if(!TextUtils.isEmpty(cpExt)){
            map.put("cp_ext",cpExt);
        }
        return map;
    }

    @Override
    public void setSid(String sid) {
        this.sid = sid;
    }
}
