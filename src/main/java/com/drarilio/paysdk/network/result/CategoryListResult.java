/*
 * Parses one page of a game list into ChannelInfo objects. A games tag starts a new list and
 * records the currentPage and totalPage attributes. Each game tag that follows becomes a
 * ChannelInfo appended to that list. Info tags go through the inherited parseInfoTag check, and
 * getApiName returns "hg_recommend_list".
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import com.drarilio.paysdk.model.ChannelInfo;
import com.drarilio.paysdk.util.Logger;

public class CategoryListResult extends XmlResult {
    private static final String TAG = "CategoryListData";
    private int currentPage;
    private int totalPage;
    private List<ChannelInfo> games;

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public boolean parse(InputStream inputStream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // stop is checked before each event, so a cancelled parse returns false and leaves
                // any entries added so far.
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
                        } else if ("games".equals(tagName)) {
                            Map<String, String> attrMap = parseAttributes(parser);
                            // A new list is made on each games tag. A game tag that comes before
                            // any games tag finds games null, the add at the end of its branch
                            // throws, and parse returns false.
                            games = new ArrayList<>();
                            // Both page counters go through the inherited parseInt with 0 as its
                            // second argument.
                            currentPage = parseInt(attrMap.get("currentPage"), 0);
                            totalPage = parseInt(attrMap.get("totalPage"), 0);
                        } else if ("game".equals(tagName)) {
                            Map<String, String> attrMap = parseAttributes(parser);
                            ChannelInfo channelInfo = new ChannelInfo();

                            channelInfo.setChannelId(attrMap.get("name"));
                            channelInfo.setChannelName(attrMap.get("category"));
                            channelInfo.setIconUrl(attrMap.get("icon_url"));
                            channelInfo.setDescription(attrMap.get("package_name"));
                            // Float.valueOf throws when rating is absent or not a number. One bad
                            // game entry therefore fails the whole parse rather than being
                            // skipped.
                            channelInfo.setDiscount(Float.valueOf(attrMap.get("rating")));
                            channelInfo.setExtra(attrMap.get("dl_url"));

                            games.add(channelInfo);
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
        return "hg_recommend_list";
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Returns null until a games tag has been parsed.
     */
    public List<ChannelInfo> getGames() {
        return games;
    }
}
