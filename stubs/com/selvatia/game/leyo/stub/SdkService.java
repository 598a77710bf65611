/*
 * Stand-in SDK server (not the real one): answers each drarilio SDK request action on the
 * StandInServer with the XML its result parses, computed from the request's own params. Every
 * reply is an <info> root carrying the status (1 ok, 0 failed) with a code and message, and the
 * action's element inside it. A missing required param (sid, amount, ...) answers status 0.
 */
package com.selvatia.game.leyo.stub;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class SdkService {

	/** The path the SDK's BaseRequest.serverUrl is pointed at: url() + PATH. */
	public static final String PATH = "/paysdk/api";

	private static final Map<String, String[]> REQUIRED = new HashMap<String, String[]>();
	static {
		String[] pay = { "sid", "amount" };
		REQUIRED.put("pay_alipay", pay);
		REQUIRED.put("pay_unionpay", pay);
		REQUIRED.put("pay_vpay", pay);
		REQUIRED.put("pay_wiipay", pay);
		REQUIRED.put("pay_yeepay", new String[] { "sid", "amount", "frpid", "card_no", "card_pwd", "card_amt" });
		REQUIRED.put("auto_register", new String[] { "imei" });
		REQUIRED.put("user_login", new String[] { "user_name", "pwd" });
		REQUIRED.put("bind_phone", new String[] { "sid", "vcode" });
		REQUIRED.put("bind_phone_sms", new String[] { "sid", "phone" });
		REQUIRED.put("bulletin", new String[0]);
		REQUIRED.put("accept_gift", new String[] { "sid", "gift_id" });
	}

	private SdkService() {
	}

	/** Registers the SDK server's path on the given server. */
	public static StandInServer install(StandInServer server) {
		final AtomicInteger orders = new AtomicInteger();
		return server.handle(PATH, exchange -> {
			Map<String, String> params = StandInServer.params(exchange);
			StandInServer.reply(exchange, "text/xml", answer(params, orders.incrementAndGet()));
		});
	}

	static String answer(Map<String, String> p, int serial) {
		String action = p.get("action");
		String[] required = REQUIRED.get(action);
		if (required == null) {
			return info("0", "404", "unknown action " + action, "");
		}
		for (String key : required) {
			if (p.get(key) == null || p.get(key).isEmpty()) {
				return info("0", "400", "missing " + key, "");
			}
		}
		String sid = p.get("sid");
		switch (action) {
		case "auto_register":
			return info("1", "0", "ok", tag("register", "device_id", "dev-" + hex(p.get("imei"))));
		case "user_login":
			String user = p.get("user_name");
			return info("1", "0", "ok", tag("session", "sid", "sid-" + hex(user + p.get("pwd")),
					"user_id", "u" + hex(user), "nickname", user));
		case "bind_phone":
		case "bind_phone_sms":
			return info("1", "0", action + " ok for " + sid, "");
		case "bulletin":
			return info("1", "0", "ok", tag("bulletin", "content", "Stand-in bulletin", "type", "1"));
		case "accept_gift":
			return info("1", "0", "ok", tag("accept_gift", "vcode", "G" + p.get("gift_id") + "-" + hex(sid)));
		default:
			String payInfo = "amount=" + p.get("amount") + (p.containsKey("cp_ext") ? "&cp_ext=" + p.get("cp_ext") : "")
					+ (p.containsKey("card_no") ? "&card_no=" + p.get("card_no") + "&frpid=" + p.get("frpid") : "");
			return info("1", "0", "ok", tag("order", "order_no", action + "-" + serial, "pay_info", payInfo));
		}
	}

	private static String hex(String value) {
		return Integer.toHexString(value.hashCode());
	}

	private static String info(String status, String code, String message, String body) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<info status=\"" + status + "\" code=\"" + code + "\" message=\"" + escape(message) + "\">"
				+ body + "</info>";
	}

	private static String tag(String name, String... attrs) {
		StringBuilder sb = new StringBuilder("<").append(name);
		for (int i = 0; i < attrs.length; i += 2) {
			sb.append(' ').append(attrs[i]).append("=\"").append(escape(attrs[i + 1])).append('"');
		}
		return sb.append("/>").toString();
	}

	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
