/*
 * Parses an accept-gift XML response down to one vcode string. parse walks the pull-parser events
 * and hands each info tag's attributes to the inherited parseInfoTag check, which can end the
 * parse with false. It reads vcode from the accept_gift tag. getApiName returns the fixed name
 * "accept_gift".
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import com.drarilio.paysdk.util.Logger;

public class AcceptGiftResult extends XmlResult {
    private String vcode;
    private final String TAG = "AcceptGiftResultData";


    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    @Override
    public boolean parse(InputStream inputStream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // stop is checked once per event, so a cancelled parse returns false and vcode
                // keeps whatever was read before.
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
                        } else if ("accept_gift".equals(tagName)) {
                            Map<String, String> attrMap = parseAttributes(parser);
                            // If several accept_gift tags appear, the last one wins. If there are
                            // none, vcode stays null while parse still returns true.
                            vcode = attrMap.get("vcode");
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
        return "accept_gift";
    }
}
