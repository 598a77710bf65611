/*
 * Holds one user's login data, namely username, login and expiry times, refresh token, token,
 * device id, phone, avatar and an auto-login flag. Static helpers save and read the last username
 * and the auto-login choice in the private SharedPreferences file userinfo. These helpers work
 * apart from any instance, so the autoLogin field is never read from or written to preferences.
 * Equality and hashing follow the token when it is set.
 */
package com.drarilio.paysdk.model;

import android.content.Context;

/**
 * 登录成功后返回用户和Token信息
 */
public class UserProfile {
	private static final String PREFS_NAME = "userinfo";

	/**
	 * 保存用户最后登录的用户名
	 */
	public static void saveLoginUsername(Context context, String username) {
		// commit writes before returning, and its success result is discarded here.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("loginUsername", username).commit();
	}

	/**
	 * 保存自动登录信息
	 */
	public static void saveAutoLogin(Context context, boolean autoLogin) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("autoLogin", autoLogin).commit();
	}

	/**
	 * 获取是否需要自动登录
	 */
	public static boolean readAutoLogin(Context context) {
		// With nothing stored the default is true, so auto-login stays on until
		// saveAutoLogin(context, false) runs.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean("autoLogin", true);
	}

	/**
	 * 读取上次登录的用户名
	 */
	public static String readLoginUsername(Context context) {
		// Returns null when no username has been saved, so callers must handle a missing value.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getString("loginUsername", null);
	}

	/**
	 * 用户帐号
	 */
	private String username;

	/**
	 * 登录时间
	 */
	private long loginTime;
	/**
	 * 过期时间
	 */
	private long expireTime;
	/**
	 * 刷新型令牌
	 */
	private String refreshToken;
	/**
	 * 令牌，对后续请求API进行鉴权
	 */
	private String token;
	/**
	 * 与令牌对应的设备标识码
	 */
	private String deviceId;

	private String phone;

	private String avatarUrl;

	/**
	 * Instance flag kept separately from the autoLogin preference; setAutoLogin does not persist
	 * it.
	 */
	private boolean autoLogin;

	public String getUsername() {
		return username;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getToken() {
		return token;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getPhone() {
		return phone;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof UserProfile)) {
			return false;
		}
		UserProfile that = (UserProfile) object;

		// A null token falls back to identity, so two token-less profiles are equal only if they
		// are the same object. Otherwise only tokens are compared: two profiles holding "abc" are
		// equal even when their usernames differ.
		if (this.token == null) {
			return super.equals(object);
		}

		return this.token.equals(that.getToken());
	}

	@Override
	public int hashCode() {
		// Mirrors equals: an identity hash for a null token and the token's hash otherwise.
		// Changing the token on a profile stored in a hash set moves its hash.
		if (token == null) {
			return super.hashCode();
		}
		return token.hashCode();
	}

}
