/*
 * Stand-in for the Upay pay-type lookup server (not the real one): for the apiKey it was given it
 * answers the comma list of pay-type codes it was started with; any other apiKey gets nothing.
 * Point UpayConfigs.upKeyUrl at url() + PATH.
 */
package com.selvatia.game.leyo.stub;

import java.util.Map;

public final class PayTypeService {

	public static final String PATH = "/paytypes";

	private PayTypeService() {
	}

	public static StandInServer install(StandInServer server, final String apiKey, final String types) {
		return server.handle(PATH, exchange -> {
			Map<String, String> params = StandInServer.params(exchange);
			boolean known = apiKey != null && apiKey.equals(params.get("apiKey")) && params.get("point") != null;
			StandInServer.reply(exchange, "text/plain", known && types != null ? types : "");
		});
	}
}
