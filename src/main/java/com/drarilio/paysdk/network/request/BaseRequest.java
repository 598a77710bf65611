package com.drarilio.paysdk.network.request;

import android.content.Context;

import com.drarilio.paysdk.network.cache.FileCache;
import com.drarilio.paysdk.network.result.XmlResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One call to the SDK server: the action and the params of buildParams go to serverUrl (GET when
 * method is 0, POST when 1), and the XML reply, or the cached one while it is fresh, goes to
 * parser.
 */
public abstract class BaseRequest {

    /**
     * The SDK server's address (a setting).
     */
    public static String serverUrl = "http://127.0.0.1:8080/paysdk/api";
    /**
     * Used for both the connect and the read timeout: 15 seconds each.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * 0 GET, 1 POST.
     */
    protected int method;
    protected XmlResult parser;
    /**
     * Null means no caching: every execute sends.
     */
    protected FileCache cache;
    private String sid;

    protected abstract String getAction();

    protected abstract Map<String, String> buildParams(Context context);

    /**
     * The base copy of the sid, sent when buildParams gives none.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Sends the request and parses the reply.
     *
     * @return the parser holding what was parsed, or null when the reply failed to parse or its
     *         info status was a failure (the parser then keeps its code and message)
     * @throws IOException when the server cannot be reached or the reply cannot be cached
     */
    public XmlResult execute(Context context) throws IOException {
        byte[] reply;
        // A fresh cache answers without the network; a fetched reply is saved before parsing, so
        // one that then fails to parse stays cached.
        if (cache != null && !cache.isExpired()) {
            reply = readAll(cache.openStream());
        } else {
            reply = send(context);
            if (cache != null) {
                cache.save(new ByteArrayInputStream(reply));
            }
        }
        // The same parser object serves every execute, so its fields hold the last reply.
        return parser.parse(new ByteArrayInputStream(reply)) ? parser : null;
    }

    private byte[] send(Context context) throws IOException {
        Map<String, String> params = buildParams(context);
        // buildParams may give null, meaning no params.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        // A sid from buildParams wins over the one from setSid.
        if (sid != null && !params.containsKey("sid")) {
            params.put("sid", sid);
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Params whose value is null are left out entirely.
            if (param.getValue() != null) {
                // Each pair starts with '&' to follow the action on a GET url; the POST body drops
                // the first one. {a=1, b="x y"} gives "&a=1&b=x+y".
                query.append('&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        // The action always travels in the url, for POST too.
        String url = serverUrl + "?action=" + URLEncoder.encode(getAction(), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(method == 1 ? url : url + query)
                .openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (method == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write((query.length() > 0 ? query.substring(1) : "").getBytes("UTF-8"));
                out.close();
            }
            // Any status but 200, other 2xx included, counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + getAction());
            }
            return readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reads to the end and closes the stream, also when reading throws.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
