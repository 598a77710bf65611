package com.dallanex.huafubao.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selvatia.game.leyo.ProjectRunner;
import com.selvatia.game.leyo.stub.StandInServer;

import java.io.ByteArrayOutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(ProjectRunner.class)
public class AsyncHttpClientTest {

	/**
	 * One value is expected for all three: connection-pool wait, socket read and connect.
	 */
	private static void assertTimeouts(HttpParams p, int millis) {
		assertEquals(millis, ConnManagerParams.getTimeout(p));
		assertEquals(millis, HttpConnectionParams.getSoTimeout(p));
		assertEquals(millis, HttpConnectionParams.getConnectionTimeout(p));
	}

	@Test
	public void pooledClientSendsHeadersAndUnzipsReplies() throws Exception {
		// Echoes the two request headers, gzipped, so the body proves both were sent and that the
		// reply was unzipped.
		StandInServer server = new StandInServer().handle("/", ex -> {
			String echo = ex.getRequestHeaders().getFirst("Accept-Encoding") + "|" + ex.getRequestHeaders().getFirst("X-Game");
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
				gz.write(echo.getBytes("UTF-8"));
			}
			ex.getResponseHeaders().set("Content-Encoding", "gzip");
			// The length sent is the compressed size.
			ex.sendResponseHeaders(200, zipped.size());
			ex.getResponseBody().write(zipped.toByteArray());
			ex.close();
		}).start();
		try {
			AsyncHttpClient client = new AsyncHttpClient();
			DefaultHttpClient http = (DefaultHttpClient) client.getHttpClient();
			assertTrue(http.getConnectionManager() instanceof ThreadSafeClientConnManager);
			assertTimeouts(http.getParams(), 10000);
			assertTrue(HttpProtocolParams.getUserAgent(http.getParams()).startsWith("android-async-http/1.4.5"));
			// Added after construction and still reaches the request, so the map is read per
			// request.
			client.clientHeaderMap.put("X-Game", "leyo");
			// Runs with the client's HttpContext; the body read is already decompressed text.
			String body = EntityUtils.toString(http.execute(new HttpGet(server.url() + "/"), client.getHttpContext()).getEntity());
			assertEquals("gzip|leyo", body);

			// A 5000 ms timeout leaves all three at 30000, not 5000.
			client.setTimeout(5000);
			assertTimeouts(http.getParams(), 30000);
		} finally {
			server.stop();
		}
	}

	@Test
	public void retriesOnlyRecoverableFailuresUpToFiveTimes() {
		HttpRequestRetryHandler retry = ((DefaultHttpClient) new AsyncHttpClient().getHttpClient()).getHttpRequestRetryHandler();
		// An execution count of 5 may retry and 6 may not, so there are at most five retries.
		assertTrue(retry.retryRequest(new NoHttpResponseException("x"), 5, null));
		assertFalse(retry.retryRequest(new NoHttpResponseException("x"), 6, null));
		// Unknown host, socket timeout and SSL errors are never retried, even on the first
		// failure.
		assertFalse(retry.retryRequest(new UnknownHostException(), 1, null));
		assertFalse(retry.retryRequest(new SocketTimeoutException(), 1, null));
		assertFalse(retry.retryRequest(new SSLException("x"), 1, null));
	}

	@Test
	public void cancelRequestsCancelsTheContextsRequestsWithoutInterrupting() throws Exception {
		AsyncHttpClient client = new AsyncHttpClient();
		Context context = RuntimeEnvironment.getApplication();
		// Task started, test lets it finish, task finished.
		CountDownLatch started = new CountDownLatch(1), release = new CountDownLatch(1), done = new CountDownLatch(1);
		AtomicBoolean interrupted = new AtomicBoolean();
		Future<?> running = client.executor.submit(() -> {
			started.countDown();
			try {
				release.await();
			} catch (InterruptedException e) {
				interrupted.set(true);
			}
			done.countDown();
		});
		// Waits until the task runs, so the cancel hits work in progress.
		started.await(5, TimeUnit.SECONDS);
		// A mutable list, registered under the context as the client keeps its requests.
		client.contextRequests.put(context, new ArrayList<>(Collections.singletonList(new RequestHandle(running))));

		// false means no interrupt: the future is cancelled while its thread keeps waiting.
		client.cancelRequests(context, false);
		assertTrue(running.isCancelled());
		assertFalse(client.contextRequests.containsKey(context));
		// Releases the task, which is still running after the cancel, so it can end.
		release.countDown();
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertFalse(interrupted.get());
	}
}
