/*
 * Reads an auto-register XML response to extract a device id. parse uses a namespace-aware parser
 * from XmlPullParserFactory and checks each info tag with the inherited parseInfoTag. It stops at
 * the first register tag, where it reads device_id directly from the parser rather than through
 * parseAttributes. getApiName returns "auto_register".
 */
package com.drarilio.paysdk.network.result;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AutoRegisterResult extends XmlResult {
    private static final String AUTO_REGISTER_NAME = "auto_register";
    private static final String INFO_TAG = "info";
    private static final String REGISTER_TAG = "register";

    private static final String DEVICE_ID_ATTR = "device_id";
    private static final String EMPTY = "";
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean parse(InputStream inputStream) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while(eventType != XmlPullParser.END_DOCUMENT) {
                // stop is checked before each event, so a cancelled parse ends with false.
                if (stop) {
                    return false;
                }
                if (eventType == XmlPullParser.START_TAG) {
                    String tagName = xmlPullParser.getName();
                    if (TextUtils.equals(tagName, INFO_TAG)) {
                        Map<String, String> attrMap = parseAttributes(xmlPullParser);
                        if ( !parseInfoTag(attrMap) ) {
                            return false;
                        }
                    } else if (TextUtils.equals(tagName, REGISTER_TAG)) {
                        // With namespace processing on, the empty-string namespace selects
                        // attributes that have no prefix, so a plain device_id attribute is found.
                        // A missing attribute gives null.
                        deviceId = xmlPullParser.getAttributeValue(EMPTY, DEVICE_ID_ATTR);
                        // Returning here means nothing after the first register tag is read,
                        // including any later info tag.
                        return true;
                    }
                }
                eventType = xmlPullParser.next();
            }
            // A document with no register tag still counts as success, and deviceId stays null.
            return true;
        } catch (Exception e) {
            // parse failures are reported by returning false
        }
        return false;
    }

    @Override
    public String getApiName() {
        return AUTO_REGISTER_NAME;
    }
}
