package com.dallanex.huafubao.http;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Retries a failed request up to a number of times, sleeping between tries; a host that can't be
 * found, a timeout or an SSL failure is not retried.
 */
class RetryHandler implements HttpRequestRetryHandler {

	private final int maxRetries;
	private final int retrySleepMillis;

	RetryHandler(int maxRetries, int retrySleepMillis) {
		this.maxRetries = maxRetries;
		this.retrySleepMillis = retrySleepMillis;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		// executionCount is 1 after the first try, so maxRetries 3 allows at most four executions
		// in all.
		boolean retry = executionCount <= maxRetries
				&& !(exception instanceof UnknownHostException)
				&& !(exception instanceof InterruptedIOException)
				&& !(exception instanceof SSLException);
		if (retry) {
			try {
				Thread.sleep(retrySleepMillis);
			} catch (InterruptedException e) {
				// An interrupt during the pause gives up instead of retrying.
				return false;
			}
		}
		return retry;
	}
}
