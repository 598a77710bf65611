package com.selvatia.game.leyo;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
