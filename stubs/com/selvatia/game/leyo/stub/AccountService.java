/*
 * Stand-in for the Upay account server (not the real one), on the StandInServer; point
 * AppConfig.accountServerUrl at url() + "/". login.php?acc_name=&acc_passwd= answers the user id of
 * a known name and password, nothing otherwise; register.php makes a new account (a six-character
 * password, as ConfirmClickListener keeps six) and answers it as JSON acc_name/acc_passwd;
 * forget.php is the forget-password page, whose link back is upay://billing?state=105.
 */
package com.selvatia.game.leyo.stub;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AccountService {

	/** name → { password, user id } */
	private final Map<String, String[]> accounts = new ConcurrentHashMap<String, String[]>();
	private final AtomicInteger serial = new AtomicInteger(10000);
	private final SecureRandom random = new SecureRandom();

	private AccountService() {
	}

	public static AccountService install(StandInServer server) {
		final AccountService service = new AccountService();
		server.handle("/login.php", exchange -> {
			Map<String, String> params = StandInServer.params(exchange);
			String[] account = service.accounts.get(String.valueOf(params.get("acc_name")));
			boolean known = account != null && account[0].equals(params.get("acc_passwd"));
			StandInServer.reply(exchange, "text/plain", known ? account[1] : "");
		});
		server.handle("/register.php", exchange -> {
			String name = "upay" + service.serial.incrementAndGet();
			String password = String.format("%06d", service.random.nextInt(1000000));
			service.add(name, password);
			StandInServer.reply(exchange, "application/json",
					"{\"acc_name\":\"" + name + "\",\"acc_passwd\":\"" + password + "\"}");
		});
		server.handle("/forget.php", exchange -> StandInServer.reply(exchange, "text/html",
				"<html><body><p>请联系客服找回密码</p><a href=\"upay://billing?state=105\">返回</a></body></html>"));
		return service;
	}

	/** Adds an account the login then accepts; answers its user id. */
	public String add(String name, String password) {
		String userId = String.valueOf(serial.incrementAndGet());
		accounts.put(name, new String[] { password, userId });
		return userId;
	}
}
