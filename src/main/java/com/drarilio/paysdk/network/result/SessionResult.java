package com.drarilio.paysdk.network.result;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import com.drarilio.paysdk.model.LoginSession;
import com.drarilio.paysdk.util.Logger;

/**
 * The session the server hands out on login: sid as access token, user_id, nickname.
 */
public class SessionResult extends XmlResult {
    private static final String TAG = "SessionResultData";
    private LoginSession session;

    public LoginSession getSession() {
        return session;
    }

    @Override
    public boolean parse(InputStream inputStream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            // Walks the whole document; info and session may come in either order.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Checked once per event, so a stop takes effect at the next event.
                if (stop) {
                    return false;
                }
                if (eventType == XmlPullParser.START_TAG) {
                    String tagName = parser.getName();
                    if ("info".equals(tagName)) {
                        // A failing status ends the parse with false, but a session tag read
                        // before it stays on the result.
                        if (!parseInfoTag(parseAttributes(parser))) {
                            Logger.logWarn(TAG, "parseInfoTag error...");
                            return false;
                        }
                    } else if ("session".equals(tagName)) {
                        Map<String, String> attrMap = parseAttributes(parser);
                        // A later session tag replaces an earlier one; missing attributes come out
                        // null.
                        session = new LoginSession();
                        session.setAccessToken(attrMap.get("sid"));
                        session.setUserId(attrMap.get("user_id"));
                        session.setNickname(attrMap.get("nickname"));
                    }
                }
                eventType = parser.next();
            }
            // True even without a session tag, so getSession can be null after a successful parse.
            return true;
        } catch (Exception e) {
            Logger.logWarn(TAG, "parseXml error:" + e.toString());
        }
        return false;
    }

    @Override
    public String getApiName() {
        return "user_login";
    }
}
