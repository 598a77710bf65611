package com.dallanex.huafubao.http;

import java.util.concurrent.Future;

/**
 * A request running on AsyncHttpClient's executor, kept per Context so it can be cancelled.
 */
public class RequestHandle {

	private final Future<?> request;

	public RequestHandle(Future<?> request) {
		this.request = request;
	}

	/**
	 * Passes to the Future: false when it had already finished or been cancelled.
	 */
	public boolean cancel(boolean mayInterruptIfRunning) {
		return request.cancel(mayInterruptIfRunning);
	}
}
