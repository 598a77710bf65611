package com.dallanex.huafubao.http;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.client.entity.GzipDecompressingEntity;
import org.apache.http.protocol.HttpContext;

/**
 * Unzips the gzip replies that RequestInterceptor asked for.
 */
class ResponseInterceptor implements HttpResponseInterceptor {

	ResponseInterceptor(AsyncHttpClient owner) {
	}

	@Override
	public void process(HttpResponse response, HttpContext context) {
		HttpEntity entity = response.getEntity();
		// A reply without a body or without Content-Encoding passes through unchanged.
		Header encoding = entity == null ? null : entity.getContentEncoding();
		if (encoding == null) {
			return;
		}
		for (HeaderElement element : encoding.getElements()) {
			// The name is compared ignoring case; the entity is wrapped once and the loop stops,
			// so it is never unzipped twice.
			if (element.getName().equalsIgnoreCase("gzip")) {
				response.setEntity(new GzipDecompressingEntity(entity));
				return;
			}
		}
	}
}
