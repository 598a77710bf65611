/*
 * Extends the Alipay request into the pay_yeepay request for card payments. It reuses the parent's
 * fields and parameters and adds the channel, card number, card password and card amount.
 */
package com.drarilio.paysdk.network.request;

import android.content.Context;

import com.drarilio.paysdk.network.result.OrderResult2;

import java.util.Map;

public class YeePayRequest extends AlipayRequest{

    private static final String ACTION ="pay_yeepay";
    private String channelId;
    private String cardNo;
    private String cardPwd;

    public YeePayRequest(String sid, String amount, String channelId, String cardNo, String cardPwd,String cpExt) {
        super(sid, amount, cpExt);
        this.channelId = channelId;
        this.cardNo = cardNo;
        this.cardPwd = cardPwd;
        // Replaces the pay_alipay parser that the parent constructor installed.
        parser =  new OrderResult2(ACTION);
    }


    @Override
    protected String getAction(){
        return ACTION;
    }

    @Override
    protected Map<String, String> buildParams(Context context){
        // Relies on the parent returning a mutable HashMap that already holds sid, amount and any
        // cp_ext.
        Map<String,String> map = super.buildParams(context);
        map.put("frpid",channelId);
        map.put("card_no",cardNo);
        map.put("card_pwd",cardPwd);
        // card_amt repeats amount, so an amount of "50" is sent under both keys.
        map.put("card_amt",getAmount());

        return map;
    }
}
