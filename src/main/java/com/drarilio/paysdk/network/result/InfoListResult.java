/*
 * Parses a paged list response from an XML stream into a list of RequestParams plus three page
 * counters. parse walks the pull-parser events once: the info_list tag creates a fresh list and
 * reads currentPage, totalPage and total, the root info tag is checked by parseInfoTag, and each
 * deeper info tag becomes one list entry. The getters return the parsed values after parse has
 * returned true.
 */
package com.drarilio.paysdk.network.result;

import android.util.Xml;

import com.drarilio.paysdk.model.RequestParams;
import com.drarilio.paysdk.util.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class InfoListResult extends XmlResult {

    private final String TAG = "InfoListResultData";

    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    private int total;

    private int totalPage;

    private List<RequestParams> infos;

    public void setInfos(List<RequestParams> infos) {
        this.infos = infos;
    }

    @Override
    public boolean parse(InputStream in) {
        try {

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");

            int event = parser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {

                // Checked before each event, so a set stop flag ends parsing with false even part
                // way through the document.
                if (stop) {
                    return false;
                }

                switch (event) {

                    case XmlPullParser.START_TAG:

                        String tag = parser.getName();

                        if ("info".equals(tag)) {

                            // The attributes are read once and used by whichever depth branch
                            // below applies.
                            Map<String, String> attrs = parseAttributes(parser);

                            // The root "info" tag carries the status, nested ones are list entries
                            if (parser.getDepth() == 1) {
                                if (!parseInfoTag(attrs)) {
                                    Logger.logWarn(TAG, "parseInfoTag error...");
                                    return false;
                                }
                            }

                            // An info_list start tag must come before any nested info entry,
                            // because infos is only created there; otherwise add throws, the catch
                            // logs it and parse returns false.
                            if (parser.getDepth() > 1) {
                                RequestParams requestParams = new RequestParams();
                                // The title, summary, type and url attributes are copied into the
                                // sign, timestamp, nonce and version fields as they stand; an
                                // absent attribute passes null to its setter.
                                requestParams.setSign(attrs.get("title"));
                                requestParams.setTimestamp(attrs.get("summary"));
                                requestParams.setNonce(attrs.get("type"));
                                requestParams.setVersion(attrs.get("url"));
                                infos.add(requestParams);
                            }
                        }
                        else if ("info_list".equals(tag)) {
                            Map<String, String> attrs = parseAttributes(parser);
                            // A second info_list tag would replace the list and drop the entries
                            // collected so far.
                            infos = new ArrayList<RequestParams>();
                            // Each counter goes through parseInt with 0 as its second argument.
                            currentPage = parseInt(attrs.get("currentPage"),
                                    0);
                            totalPage = parseInt(
                                    attrs.get("totalPage"), 0);
                            total = parseInt(attrs.get("total"), 0);
                        }
                        break;
                }

                event = parser.next();
            }

            // Reaching END_DOCUMENT without a stop or a failed status check counts as success,
            // even when no entries were found.
            return true;
        }
        catch (Exception e) {
            // Any parser or read exception, and any exception from the entry handling above, ends
            // up here and yields false.
            e.printStackTrace();
            Logger.logWarn(TAG, "parseXml error:" + e.toString());
        }

        return false;
    }

    @Override
    public String getApiName() {
        return "info_list";
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<RequestParams> getInfos() {
        return infos;
    }

    public int getTotal() {
        return total;
    }

}
