package com.galriria.pay.bean;

/**
 * A Upay account: name and password.
 */
public class RegisterUser {

	/**
	 * A plain holder with no checks; unset fields stay null.
	 */
	private String username;
	private String password;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
