/*
 * Parses the list of payment types from an XML stream into StatusMessage objects, each holding a
 * name and a shown flag. The info tag is checked through parseInfoTag, the payment_type tag starts
 * a new list, and each type tag appends one entry to it. getPaymentTypes returns null if no
 * payment_type tag was seen.
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import com.drarilio.paysdk.model.StatusMessage;
import com.drarilio.paysdk.util.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class PaymentTypeResult extends XmlResult {

    private static final String TAG = PaymentTypeResult.class.getSimpleName();

    private List<StatusMessage> paymentTypes;

    public List<StatusMessage> getPaymentTypes() {
        return paymentTypes;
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
                        } else if (tag.equals("payment_type")) {

                            // Type tags must follow this tag: before it paymentTypes is null, add
                            // throws and parse returns false via the catch. A repeated
                            // payment_type tag starts over with an empty list.
                            paymentTypes = new ArrayList<StatusMessage>();

                        } else if (tag.equals("type")) {

                            Map<String, String> attrs = parseAttributes(parser);

                            String name = attrs.get("name");
                            // Only the exact string 1 counts as shown; 0, true, an empty value or
                            // a missing show attribute all give false.
                            boolean shown = "1".equals(attrs.get("show"));

                            StatusMessage paymentType = new StatusMessage(name, shown);

                            paymentTypes.add(paymentType);
                        }
                        break;
                }

                event = parser.next();
            }

            // Reached only when the stream ends without stop being set and without a failed status
            // check.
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
        return "get_payment";
    }

}
