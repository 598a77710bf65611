package com.dallanex.huafubao.http;

import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Asks for gzip replies and adds the owner's client-wide headers to every request.
 */
class RequestInterceptor implements HttpRequestInterceptor {

	private final AsyncHttpClient owner;

	RequestInterceptor(AsyncHttpClient owner) {
		this.owner = owner;
	}

	@Override
	public void process(HttpRequest request, HttpContext context) {
		// A caller's own Accept-Encoding is kept; gzip is asked for only when none is set.
		if (!request.containsHeader("Accept-Encoding")) {
			request.addHeader("Accept-Encoding", "gzip");
		}
		// The map is locked while iterated, so code writing to it must lock the same map.
		synchronized (owner.clientHeaderMap) {
			for (Object entry : owner.clientHeaderMap.entrySet()) {
				Map.Entry header = (Map.Entry) entry;
				// addHeader adds rather than replaces, so a header already present gains a second
				// value.
				request.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
			}
		}
	}
}
