/*
 * Parses a game-server listing from an XML stream into one flat list of MerchantInfo rows, with
 * group headers and their games interleaved in document order. The info tag creates the list and
 * checks the status through parseInfoTag, each group tag appends a header row, and each game tag
 * appends an entry row marked with the position of its group's header. This keeps the grouping in
 * a single list without nesting.
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import com.drarilio.paysdk.model.MerchantInfo;
import com.drarilio.paysdk.util.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class NewGameServerResult extends XmlResult {

    private final String TAG = "NewGameServerResultData";

    private List<MerchantInfo> servers;

    private int pageCount;

    private int total;

    private int currentGroup;

    public int getCurrentGroup() {
        return currentGroup;
    }

    public void setServers(List<MerchantInfo> servers) {
        this.servers = servers;
    }

    @Override
    public boolean parse(InputStream in) {
        try {

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");

            int event = parser.getEventType();

            // Index of the most recent group header in servers; games seen before any group tag
            // keep 0.
            int group = 0;

            while (event != XmlPullParser.END_DOCUMENT) {

                if (stop) {
                    return false;
                }

                switch (event) {

                    case XmlPullParser.START_TAG:

                        String tag = parser.getName();

                        if ("info".equals(tag)) {
                            Map<String, String> attrs = parseAttributes(parser);
                            // The list is created at the info tag, so info must precede any group
                            // or game tag; otherwise servers is null, add throws and parse returns
                            // false through the catch.
                            servers = new ArrayList<MerchantInfo>();
                            if (!parseInfoTag(attrs)) {
                                Logger.logWarn(TAG, "parseInfoTag error...");
                                return false;
                            }

                        } else if ("group".equals(tag)) {

                            Map<String, String> attrs = parseAttributes(parser);
                            // The header's own index, taken before it is added. Example: info,
                            // group A, game x, game y, group B gives A index 0, x and y group 0,
                            // and B index 3.
                            group = servers.size();

                            MerchantInfo merchantInfo = new MerchantInfo();

                            // Row kind: 0 marks a group header, 1 a game entry
                            merchantInfo.setMerchantId(attrs.get("name"));
                            // The header stores its own index, so it and the games after it share
                            // one group value.
                            merchantInfo.setHeightPx(group);
                            merchantInfo.setWidthPx(0);
                            servers.add(merchantInfo);

                        } else if ("game".equals(tag)) {

                            Map<String, String> attrs = parseAttributes(parser);

                            MerchantInfo merchantInfo = new MerchantInfo();

                            // Uses the group value left by the last group tag.
                            merchantInfo.setHeightPx(group);
                            merchantInfo.setWidthPx(1);
                            // Game attributes are copied as they stand into MerchantInfo fields
                            // whose names differ from the attribute names; absent attributes pass
                            // null.
                            merchantInfo.setAppName(attrs.get("dl_url"));
                            merchantInfo.setAppKey(attrs.get("icon_url"));
                            merchantInfo.setMerchantId(attrs.get("name"));
                            merchantInfo.setMerchantName(attrs.get("package_name"));
                            merchantInfo.setVersionName(attrs.get("time"));
                            merchantInfo.setPackageName(attrs.get("type"));
                            servers.add(merchantInfo);
                        }
                        break;
                }

                event = parser.next();
            }

            // Returns true once the document ends, also when no group or game tag was present.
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
        return "new_game_server";
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotal() {
        return total;
    }

    public List<MerchantInfo> getServers() {
        return servers;
    }

}
