/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.selvatia.game.leyo;

public final class Manifest { 
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.selvatia.game.leyo.permission.JPUSH_MESSAGE";
    }
}
