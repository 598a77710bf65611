package com.galriria.pay.login;

/**
 * Hears the user id after a login.
 */
public interface UpayLoginCallback {

	/**
	 * UpayLogin.login keeps this in a static field, so only the last login call's callback is
	 * held.
	 */
	public void onSuccess(String userId);
}
