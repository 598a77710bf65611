package com.drarilio.paysdk;

import com.selvatia.game.leyo.BuildConfig;

/**
 * SDK-wide switches, taken from the app's build.
 */
public class GlobalVal {

	/**
	 * A constant from the app's BuildConfig, so it cannot change while running.
	 */
	public static final boolean sDebug = BuildConfig.DEBUG;
}
