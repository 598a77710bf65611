package com.drarilio.paysdk.network.result;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Base of the SDK server's XML results. Every reply carries the server's status on an info tag
 * (status="1" on success, with its code and message); parse reads the rest of the reply.
 */
public abstract class XmlResult {
    /**
     * Only exactly "1" counts; a missing status fails.
     */
    private static final String STATUS_OK = "1";

    /**
     * Set to stop a parse in progress: each parse checks it once per event and returns false.
     */
    protected boolean stop;
    private String code;
    private String message;

    public abstract boolean parse(InputStream inputStream);

    public abstract String getApiName();

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The attributes of the parser's current start tag, by name.
     */
    protected Map<String, String> parseAttributes(XmlPullParser parser) {
        Map<String, String> attrs = new HashMap<String, String>();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return attrs;
    }

    /**
     * Keeps the info tag's code and message; true when its status tells success.
     */
    protected boolean parseInfoTag(Map<String, String> attrs) {
        // Each info tag overwrites both, and an absent attribute leaves null.
        code = attrs.get("code");
        message = attrs.get("message");
        return STATUS_OK.equals(attrs.get("status"));
    }

    /**
     * "12" gives 12; "", "x" and null give defaultValue, as parseInt throws NumberFormatException
     * for null too.
     */
    protected int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    protected float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }
}
