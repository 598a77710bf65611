/*
 * Parses an order response from an XML stream into a single PartnerCredential. The info tag is
 * checked with parseInfoTag, and a failed check ends parsing with false; the order tag fills the
 * credential from its order_no and pay_info attributes. getApiName returns whatever the
 * constructor was given.
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import com.drarilio.paysdk.model.PartnerCredential;
import com.drarilio.paysdk.util.Logger;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class OrderResult2 extends XmlResult {

    private static final String TAG = OrderResult2.class.getSimpleName();
    private String apiName;
    private PartnerCredential order;

    public OrderResult2(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Null until an order tag has been parsed; a later order tag replaces the earlier credential.
     */
    public PartnerCredential getOrder() {
        return order;
    }

    @Override
    public boolean parse(InputStream in) {

        try {

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");

            int event = parser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {

                if (stop) {
                    return false;
                }

                switch (event) {

                    case XmlPullParser.START_TAG:

                        String tag = parser.getName();
                        if (tag.equals("info")) {
                            Map<String, String> attrs = parseAttributes(parser);
                            if (!parseInfoTag(attrs)) {
                                Logger.logWarn(TAG, "parseInfoTag error...");
                                return false;
                            }

                        } else if (tag.equals("order")) {
                            Map<String, String> attrs = parseAttributes(parser);
                            order = new PartnerCredential();
                            order.setPartnerId(attrs.get("order_no"));

                            // The raw pay_info value is written to the debug log before it is
                            // stored as the partner key.
                            String payInfo = attrs.get("pay_info");
                            Logger.logDebug(TAG, "payInfo:" + payInfo);

                            order.setPartnerKey(payInfo);
                        }

                        break;
                }

                event = parser.next();
            }

            // True even without an order tag, so getOrder can still return null after a successful
            // parse.
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            Logger.logWarn(TAG, "parseXml error:" + e.toString());
        }

        return false;
    }

    @Override
    public String getApiName() {
        return apiName;
    }
}
