/*
 * Serializable holder of a push message's id, time and link, which Gson fills from the JSON keys
 * msg_id, msg_time and url. The annotations decide the keys, so renaming a Java field leaves the
 * wire format unchanged.
 */
package com.drarilio.paysdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推送MESSAGE消息
 */
public class PushMessage implements Serializable {
	private static final long serialVersionUID = 5404490497110224185L;

	@SerializedName("msg_id")
	private String msgId;

	@SerializedName("msg_time")
	private String msgTime;

	/**
	 * The JSON key is url, so changing only this annotation changes which key fills linkUrl.
	 */
	@SerializedName("url")
	private String linkUrl;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

}
