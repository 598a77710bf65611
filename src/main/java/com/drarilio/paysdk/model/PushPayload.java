/*
 * Serializable push payload with a title, a message, a content type and nested PushMessage extras,
 * which Gson binds to the JSON keys title, message, contentType and extras. The silent flag has no
 * annotation, so Gson uses its field name as the key. The read flag is transient, so both Gson and
 * Java serialization skip it and it comes back false after any round trip.
 */
package com.drarilio.paysdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推送PAYLOAD消息
 */
public class PushPayload implements Serializable {
	/**
	 * Values for contentType; setContentType does not check against them, so any int can be
	 * stored.
	 */
	public static final int		CONTENT_TYPE_TEXT	= 1;

	public static final int		CONTENT_TYPE_HTML	= 2;

	private static final long	serialVersionUID	= -80926799077602470L;

	@SerializedName("title")
	private String				title;

	@SerializedName("message")
	private String				message;

	@SerializedName("contentType")
	private int					contentType;

	@SerializedName("extras")
	private PushMessage			extras;

	/**
	 * Bound under the key silent by default, and false when the JSON lacks it.
	 */
	private boolean				silent;

	/**
	 * Whether the user has read the message; kept by the push store, not sent.
	 */
	private transient boolean	read;

	public String getTitle() {
		return title;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public void setExtras(PushMessage extras) {
		this.extras = extras;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getContentType() {
		return contentType;
	}

	public PushMessage getExtras() {
		return extras;
	}

	public boolean isSilent() {
		return silent;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

}
