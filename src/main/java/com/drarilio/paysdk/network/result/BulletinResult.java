/*
 * Builds one PayOrder from a bulletin XML response, with a ChannelInfo attached for the game tag.
 * A fresh PayOrder is created at the start of each parse. Info tags go through the inherited
 * parseInfoTag check, and bulletin and game attributes are copied through setters. The bulletin's
 * content, type and url go to orderId, status and productId. The game's package_name, name,
 * dl_url, icon_url, rating and category go to description, channelId, extra, iconUrl, discount and
 * channelName.
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import com.drarilio.paysdk.model.ChannelInfo;
import com.drarilio.paysdk.model.PayOrder;
import com.drarilio.paysdk.util.Logger;

//公告
public class BulletinResult extends XmlResult {
    private PayOrder bulletin;
    private final String TAG = "BulletinResultData";

    public PayOrder getBulletin() {
        return bulletin;
    }

    @Override
    public boolean parse(InputStream inputStream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            // The PayOrder is created before any tag is read. So getBulletin returns an object
            // with unset fields when the response has no bulletin tag, and also after a false
            // return that happens later in the parse.
            bulletin = new PayOrder();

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
                        } else if ("bulletin".equals(tagName)) {
                            Map<String, String> attrMap = parseAttributes(parser);

                            bulletin.setOrderId(attrMap.get("content"));
                            // Integer.parseInt throws on a missing or non-numeric type, for
                            // example null or "abc". The catch below turns that into false.
                            bulletin.setStatus(Integer.parseInt(attrMap.get("type")));
                            bulletin.setProductId(attrMap.get("url"));
                        } else if ("game".equals(tagName)) {
                            Map<String, String> attrMap = parseAttributes(parser);
                            ChannelInfo channelInfo = new ChannelInfo();

                            channelInfo.setDescription(attrMap.get("package_name"));
                            channelInfo.setChannelId(attrMap.get("name"));
                            channelInfo.setExtra(attrMap.get("dl_url"));
                            channelInfo.setIconUrl(attrMap.get("icon_url"));
                            // Float.valueOf also throws when rating is missing or not a number.
                            // For example, "4.5" becomes 4.5f.
                            channelInfo.setDiscount(Float.valueOf(attrMap.get("rating")));
                            channelInfo.setChannelName(attrMap.get("category"));

                            // A later game tag replaces the channel set by an earlier one.
                            bulletin.setChannel(channelInfo);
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
        return "bulletin";
    }
}
