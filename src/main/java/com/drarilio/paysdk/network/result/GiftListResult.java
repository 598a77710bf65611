/*
 * Parses one page of a gift list into PayResult objects. A gift_list tag starts a new list and
 * records currentPage, totalPage and total. Each following gift tag becomes a PayResult appended
 * to that list. Info tags go through the inherited parseInfoTag check, and getApiName returns
 * "gift_list".
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import com.drarilio.paysdk.model.PayResult;
import com.drarilio.paysdk.util.Logger;

public class GiftListResult extends XmlResult {
    private List<PayResult> gifts;
    private final String TAG = "GiftListResultData";
    private int currentPage;
    private int totalPage;
    private int total;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * A list set here is replaced when parse meets the next gift_list tag.
     */
    public void setGifts(List<PayResult> gifts) {
        this.gifts = gifts;
    }

    @Override
    public boolean parse(InputStream inputStream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (stop) {
                    return false;
                }
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        if ("info".equals(tagName)) {
                            if (!parseInfoTag(parseAttributes(parser))) {
                                Logger.logWarn(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if ("gift_list".equals(tagName)) {
                            Map<String, String> attrMap = parseAttributes(parser);
                            // A gift tag that comes before any gift_list tag finds gifts null, the
                            // add below throws, and parse returns false.
                            gifts = new ArrayList<>();
                            // All three counters go through the inherited parseInt with 0 as its
                            // second argument.
                            currentPage = parseInt(attrMap.get("currentPage"), 0);
                            totalPage = parseInt(attrMap.get("totalPage"), 0);
                            this.total = parseInt(attrMap.get("total"), 0);
                        } else if ("gift".equals(tagName)) {
                            Map<String, String> attrMap = parseAttributes(parser);
                            PayResult payResult = new PayResult();

                            // The numeric attributes id, remain and accept go through the same
                            // parseInt call and become resultCode, amount and payType. icon_url,
                            // name, expiration and description are stored as strings in resultMsg,
                            // orderNo, signature and extraInfo.
                            payResult.setResultCode(parseInt(attrMap.get("id"), 0));
                            payResult.setResultMsg(attrMap.get("icon_url"));
                            payResult.setOrderNo(attrMap.get("name"));
                            payResult.setAmount(parseInt(attrMap.get("remain"), 0));
                            payResult.setSignature(attrMap.get("expiration"));
                            payResult.setPayType(parseInt(attrMap.get("accept"), 0));
                            payResult.setExtraInfo(attrMap.get("description"));
                            gifts.add(payResult);
                        }
                        break;
                }
                eventType = parser.next();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logWarn(TAG, "parseXml error:" + e.toString());
        }
        return false;
    }

    @Override
    public String getApiName() {
        return "gift_list";
    }


    public int getTotalPage() {
        return totalPage;
    }

    public List<PayResult> getGifts() {
        // Returns null until a gift_list tag has been parsed.
        return gifts;
    }

    public int getTotal() {
        return total;
    }
}
