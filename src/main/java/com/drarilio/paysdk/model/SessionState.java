/*
 * Plain holder of a logged-in flag, a verified flag and a token. The no-argument constructor
 * leaves them false, false and null; the three-argument one sets all three at once. The flags are
 * independent setters, so verified can be true while loggedIn is false.
 */
package com.drarilio.paysdk.model;

public class SessionState {
	private boolean loggedIn;

	private boolean verified;

	private String token;

	public SessionState() {
		super();
	}

	public SessionState(boolean loggedIn, boolean verified, String token) {
		super();
		this.loggedIn = loggedIn;
		this.verified = verified;
		this.token = token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public boolean isVerified() {
		return verified;
	}

	public String getToken() {
		return token;
	}
}
