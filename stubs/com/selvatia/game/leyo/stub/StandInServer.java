/*
 * Stand-in server (not the real servers): one JDK HttpServer on 127.0.0.1 that answers, computed
 * from each request, what the app asks of the outside servers it talks to. Each service adds its
 * paths with handle(); the settings that hold the servers' addresses are pointed at url().
 */
package com.selvatia.game.leyo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {

	private final HttpServer server;

	public StandInServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
	}

	public StandInServer handle(String path, HttpHandler handler) {
		server.createContext(path, handler);
		return this;
	}

	public StandInServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** The server's base address, e.g. http://127.0.0.1:PORT */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The request's parameters: the query string, then a url-encoded POST body. */
	public static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		addPairs(params, exchange.getRequestURI().getRawQuery());
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		addPairs(params, body.toString("UTF-8"));
		return params;
	}

	private static void addPairs(Map<String, String> params, String pairs) {
		if (pairs == null || pairs.isEmpty()) {
			return;
		}
		for (String pair : pairs.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	public static void reply(HttpExchange exchange, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
