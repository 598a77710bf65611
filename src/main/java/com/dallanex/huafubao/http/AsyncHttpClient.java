/*
 * Builds and holds one preconfigured Apache HttpClient with a thread-safe pooled connection
 * manager, timeouts, HTTP/1.1 settings and interceptors attached, plus a cached thread pool and a
 * map of request handles per Context. The public constructor goes through the private
 * three-argument one to the registry-based one, which does all the setup. Callers get the client
 * and a shared context through getters. They can widen the timeouts later with setTimeout and
 * cancel every handle stored under a Context with cancelRequests.
 */
package com.dallanex.huafubao.http;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.dallanex.huafubao.cipher.mode.CipherProvider;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

public class AsyncHttpClient {
	/**
	 * Field initializers run before the constructor body, so these defaults of 10 connections and
	 * 10000 ms are the values the constructor writes into the parameters.
	 */
	private int maxConnections = 10;
	private int timeout = 10000;

	protected ExecutorService executor;

	/**
	 * WeakHashMap keyed by Context that holds lists of RequestHandle; an entry can vanish once its
	 * Context is no longer strongly reachable.
	 */
	protected final Map contextRequests;

	final Map clientHeaderMap;

	/**
	 * Underlying Apache HttpClient
	 */
	private DefaultHttpClient httpClient;

	private HttpContext httpContext;

	/**
	 * Creates a new AsyncHttpClient with default constructor arguments values
	 */
	public AsyncHttpClient() {
		this(false, 80, 443);
	}

	private AsyncHttpClient(SchemeRegistry schemeRegistry) {
		try {
			// The instance is created only for its constructor; any exception is printed and setup
			// carries on.
			new CipherProvider();
		} catch (Exception e) {
			e.printStackTrace();
		}

		BasicHttpParams httpParams = new BasicHttpParams();

		ConnManagerParams.setTimeout(httpParams, timeout);
		// The same limit of 10 applies per route and in total, so a single host can use the whole
		// pool.
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(maxConnections));
		ConnManagerParams.setMaxTotalConnections(httpParams, maxConnections);

		HttpConnectionParams.setSoTimeout(httpParams, timeout);
		HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
		HttpConnectionParams.setTcpNoDelay(httpParams, true);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setUserAgent(httpParams, String.format("android-async-http/%s (http://loopj.com/android-async-http)", "1.4.5"));

		// This manager shares pooled connections among the executor's threads and serves the http
		// and https schemes from the registry.
		ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
		executor = Executors.newCachedThreadPool();

		contextRequests = new WeakHashMap();
		clientHeaderMap = new HashMap();
		// Synchronized wrapper, so the context returned by getHttpContext can be read and written
		// from several threads.
		httpContext = new SyncBasicHttpContext(new BasicHttpContext());

		this.httpClient = new DefaultHttpClient(cm, httpParams);
		// Both interceptors receive this instance, so they can reach its fields such as
		// clientHeaderMap.
		this.httpClient.addRequestInterceptor(new RequestInterceptor(this));
		this.httpClient.addResponseInterceptor(new ResponseInterceptor(this));

		this.httpClient.setHttpRequestRetryHandler(new RetryHandler(5, 1500));
	}

	private AsyncHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
		this(createSchemeRegistry());
	}

	/**
	 * Plain sockets serve port 80 and the default SSL socket factory serves port 443.
	 */
	private static SchemeRegistry createSchemeRegistry() {
		SSLSocketFactory ssl = SSLSocketFactory.getSocketFactory();

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", ssl, 443));

		return schemeRegistry;
	}

	public final HttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * Sets the connection, socket and connection manager timeouts to 30000 milliseconds;
	 * the argument is not used.
	 */
	public final void setTimeout(int timeout) {
		this.timeout = 30000;

		// The client's own parameter object is edited in place, so requests sent after this call
		// use the new values.
		final HttpParams httpParams = this.httpClient.getParams();
		ConnManagerParams.setTimeout(httpParams, this.timeout);
		HttpConnectionParams.setSoTimeout(httpParams, this.timeout);
		HttpConnectionParams.setConnectionTimeout(httpParams, this.timeout);
	}

	public final void cancelRequests(Context context, boolean mayInterruptIfRunning) {
		// A null lookup means nothing is stored for that Context, and the method does nothing.
		List<RequestHandle> requestList = (List<RequestHandle>) contextRequests.get(context);
		if (requestList != null) {
			for (RequestHandle requestHandle : requestList)
				requestHandle.cancel(mayInterruptIfRunning);
			// The entry is removed after cancelling, so a second call for the same Context does
			// nothing.
			contextRequests.remove(context);
		}
	}

	public final HttpContext getHttpContext() {
		return httpContext;
	}
}
