/*
 * Parses a game-detail XML response into a ProductConfig with a ChannelInfo. The first game_detail
 * tag creates both objects and fills them through setters. Its name, icon_url, category and rating
 * go to the channel, and apk_size, version, dl_url and desc go to appId, appKey, title and
 * notifyUrl. Its two image-size attributes are split into width and height, with fixed defaults.
 * Each intro_image tag adds a ProductItem holding the small and large URLs. getApiName returns
 * "hg_game_detail".
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import java.io.InputStream;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import com.drarilio.paysdk.model.ChannelInfo;
import com.drarilio.paysdk.model.ProductConfig;
import com.drarilio.paysdk.model.ProductItem;
import com.drarilio.paysdk.util.Logger;

public class GameDetailResult extends XmlResult {
    private static final String TAG = "GameDetailResultData";
    private ProductConfig gameDetail;

    public GameDetailResult() {
        // Starting at null lets the first game_detail tag create the object. If no such tag is
        // seen, getGameDetail returns null.
        gameDetail = null;
    }

    public ProductConfig getGameDetail() {
        return gameDetail;
    }

    @Override
    public boolean parse(InputStream inputStream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();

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
                        } else if ("game_detail".equals(tagName)) {
                            // The object is created only once, so repeated game_detail tags
                            // overwrite fields on the same object.
                            if (gameDetail == null) {
                                gameDetail = new ProductConfig();
                                gameDetail.setChannel(new ChannelInfo());
                            }

                            Map<String, String> attrMap = parseAttributes(parser);

                            gameDetail.getChannel().setChannelId(attrMap.get("name"));
                            gameDetail.getChannel().setIconUrl(attrMap.get("icon_url"));
                            gameDetail.getChannel().setChannelName(attrMap.get("category"));
                            // rating goes through the inherited parseFloat with 0.0f as its second
                            // argument, not through Float.valueOf.
                            gameDetail.getChannel().setDiscount(parseFloat(attrMap.get("rating"), 0.0f));
                            gameDetail.setAppId(attrMap.get("apk_size"));
                            gameDetail.setAppKey(attrMap.get("version"));
                            gameDetail.setTitle(attrMap.get("dl_url"));

                            String description = attrMap.get("desc");
                            if (description != null && description.length() > 0) {
                                // These two replace calls turn the two-character text sequences
                                // backslash-r and backslash-n into real newlines. A literal
                                // backslash-r backslash-n pair therefore becomes two newlines.
                                description = description.replace( "\\r", "\n");
                                description = description.replace( "\\n", "\n");
                                gameDetail.setNotifyUrl(description);
                            } else {
                                gameDetail.setNotifyUrl("");
                            }
                            String iconSize = attrMap.get("intro_l_img");
                            if ( iconSize != null && iconSize.length() != 0) {
                                // "320X480" splits into "320" and "480", giving 320 by 480. Only
                                // an uppercase X splits, so "320x480" gives one piece and falls
                                // back to the default. A non-numeric piece makes Integer.valueOf
                                // throw, and parse returns false.
                                String[] dimensions = iconSize.split("X");
                                if (dimensions.length == 2) {
                                    gameDetail.setIconSize(Integer.valueOf(dimensions[0]), Integer.valueOf(dimensions[1]));
                                } else {
                                    gameDetail.setIconSize(320, 480);
                                }
                            } else {
                                // A missing or empty intro_l_img gets the same 320 by 480 default.
                                gameDetail.setIconSize(320, 480);
                            }

                            //解析预览图尺寸
                            String resolutionStr = attrMap.get("intro_s_img");
                            if (resolutionStr != null && resolutionStr.length() != 0) {
                                // Same splitting rule as above for the preview size, with a
                                // default of 240 by 360.
                                String[] dimensions = resolutionStr.split("X");
                                if (dimensions.length == 2) {
                                    gameDetail.setResolution(Integer.valueOf(dimensions[0]), Integer.valueOf(dimensions[1]));
                                }else{
                                    gameDetail.setResolution(240,360);
                                }
                            }else{
                                gameDetail.setResolution(240,360);
                            }

                        } else if ("intro_image".equals(tagName)) {
                            Map<String, String> attrMap = parseAttributes(parser);
                            ProductItem item = new ProductItem();

                            item.setItemName(attrMap.get("small_url"));
                            item.setItemId(attrMap.get("large_url"));
                            // An intro_image tag must come after game_detail. If it comes first,
                            // gameDetail is still null, this call throws, and parse returns false.
                            gameDetail.addItem(item);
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
        return "hg_game_detail";
    }

}
