/*
 * Parses an upgrade XML response into a SessionState. parse uses a namespace-aware parser from
 * XmlPullParserFactory and checks info tags with the inherited parseInfoTag. It stops at the first
 * upgrade tag. The force attribute sets loggedIn, status sets verified, and download_url sets
 * token. getApiName returns "upgrade".
 */
package com.drarilio.paysdk.network.result;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import com.drarilio.paysdk.model.SessionState;

public class UpgradeResult extends XmlResult {
    private static final String UPGRADE_NAME = "upgrade";
    private static final String INFO_TAG = "info";
    private static final String UPGRADE_TAG = "upgrade";
    private static final String EMPTY = "";

    private static final String FORCE_ATTR = "force";
    private static final String STATUS_ATTR = "status";
    private static final String DOWNLOAD_URL_ATTR = "download_url";

    private SessionState upgrade;

    public SessionState getUpgrade() {
        return upgrade;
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
                        if ( ! parseInfoTag(attrMap) ) {
                            return false;
                        }
                    } else if (TextUtils.equals(tagName, UPGRADE_TAG)) {
                        // The empty namespace selects unprefixed attributes, because namespace
                        // processing is on for this parser.
                        String forceValue = xmlPullParser.getAttributeValue(EMPTY, FORCE_ATTR);
                        String statusValue = xmlPullParser.getAttributeValue(EMPTY, STATUS_ATTR);
                        String downloadUrlValue = xmlPullParser.getAttributeValue(EMPTY, DOWNLOAD_URL_ATTR);
                        upgrade = new SessionState();

                        if (forceValue!=null) {
                            // Boolean.valueOf is true only for "true" in any letter case. "1" or
                            // "yes" give false.
                            upgrade.setLoggedIn(Boolean.valueOf(forceValue));
                        } else {
                            // An absent attribute is treated the same as any value other than
                            // "true".
                            upgrade.setLoggedIn(false);
                        }
                        if (statusValue != null) {
                            upgrade.setVerified(Boolean.valueOf(statusValue));
                        } else {
                            upgrade.setVerified(false);
                        }
                        // download_url is stored unchecked and may be null.
                        upgrade.setToken(downloadUrlValue);
                        // Returning here means tags after the first upgrade tag are never read.
                        return true;
                    }
                }
                eventType = xmlPullParser.next();
            }
            // A document with no upgrade tag still returns true, and getUpgrade stays null.
            return true;
        } catch (Exception e) {
            // parse failures are reported by returning false
        }
        return false;
    }

    @Override
    public String getApiName() {
        return UPGRADE_NAME;
    }

}
