package com.galriria.pay.config;

/**
 * The game's Upay settings.
 */
public final class AppConfig {

	/** Every pay type, in the grid's codes: 1 sms, 2 ali, 3 card, 4 cft, 5 account. */
	public static String enabledTypesAll = "1,2,3,4,5";

	/** The types offered when the pay-type server names none. */
	public static String enabledTypes = enabledTypesAll;

	/** The apiKey sent to the pay-type lookup. */
	public static String secretKey = "";

	/** The UpayKey when it is not read from the manifest. */
	public static String upayKey = "";

	/** The account server (login.php, register.php, the forget-password page). */
	public static String accountServerUrl = "http://203.0.113.10:8013/";
}
