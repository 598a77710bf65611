/*
 * Parses an order XML response into a LoginSession. The API name is supplied by the caller at
 * construction and only echoed by getApiName. parse checks info tags with the inherited
 * parseInfoTag. The order tag's type, order_no and pay_info attributes go to accessToken, userId
 * and nickname.
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import com.drarilio.paysdk.model.LoginSession;
import com.drarilio.paysdk.util.Logger;

public class OrderResult extends XmlResult {
    private static final String TAG = OrderResult.class.getSimpleName();
    private LoginSession order;
    private String apiName;

    /**
     * apiName is returned by getApiName; it is not an XML tag looked up in the response.
     */
    public OrderResult (String apiName) {
        this.apiName = apiName;
    }

    public LoginSession getOrder() {
        return order;
    }

    @Override
    public boolean parse(InputStream inputStream) {
        // The parser is created outside the try block. Only exceptions from setInput onward are
        // caught.
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (stop) {
                    return false;
                }
                // next is called before the switch, so the first event examined is the one after
                // the document start. When next returns END_DOCUMENT, no case matches and the loop
                // condition ends the loop.
                eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String nodeName = parser.getName();
                        // getName gives the tag name for START_TAG events, so nodeName is not null
                        // in this branch.
                        if (nodeName.equals("info")) {
                            if (!parseInfoTag(parseAttributes(parser))) {
                                Logger.logWarn(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if (nodeName.equals("order")) {
                            Map<String, String> attributes = parseAttributes(parser);
                            // Each order tag replaces the previous session, so the last one wins.
                            // With no order tag, getOrder stays null while parse returns true.
                            order = new LoginSession();
                            order.setAccessToken(attributes.get("type"));
                            String payOrderId = attributes.get("order_no");
                            order.setUserId(payOrderId);
                            String payInfo = attributes.get("pay_info");
                            Logger.logDebug(TAG, "payInfo:"+payInfo);
                            order.setNickname(payInfo);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
            }
            return true;
        } catch (Exception e) {
            // Unlike the other results, a failure here is only printed, not passed to Logger,
            // before returning false.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String getApiName() {
        return apiName;
    }

}
