/*
 * Parses a response whose only content of interest is the status on its info tag, under whatever
 * API name the constructor receives. parse passes each info tag's attributes to parseInfoTag and
 * stops with false on a failed check; all other tags are ignored.
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import com.drarilio.paysdk.util.Logger;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class StatusResult extends XmlResult {

    private static final String TAG = StatusResult.class.getSimpleName();
    private String apiName;

    public StatusResult(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public boolean parse(InputStream in) {

        try {

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");

            int event = parser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {

                // stop is read before each event, so a set flag ends parsing early with false.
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
                        }
                        break;
                }

                event = parser.next();
            }

            // A document with no info tag also returns true, since nothing was checked.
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
