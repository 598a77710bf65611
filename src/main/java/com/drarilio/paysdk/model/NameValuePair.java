package com.drarilio.paysdk.model;

import java.io.Serializable;

public class NameValuePair implements Serializable {

	private static final long	serialVersionUID	= 7380478006317096562L;

	/**
	 * Builds a filled pair. A null key or value is stored as given, and duplicate keys across
	 * pairs are not detected.
	 */
	public static NameValuePair of(String key, String value) {
		NameValuePair pair = new NameValuePair();
		pair.setKey(key);
		pair.setValue(value);
		return pair;
	}

	private String	key;

	private String	value;

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
