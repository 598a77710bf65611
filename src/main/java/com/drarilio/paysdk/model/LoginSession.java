/*
 * Serializable holder of an access token, a user id and a nickname, each reached only through its
 * plain getter and setter, so every field starts null until set.
 */
package com.drarilio.paysdk.model;

import java.io.Serializable;

public class LoginSession implements Serializable {

	/**
	 * A fixed value keeps earlier serialized sessions readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = -3611030887049884415L;

	private String			accessToken;

	private String			userId;

	private String			nickname;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

}
