/*
 * Checked exception with the usual four constructors, each forwarding its message and cause
 * unchanged to Exception; the empty one leaves both null.
 */
package com.drarilio.paysdk.exception;

public class UserInfoException extends Exception {
	private static final long serialVersionUID = -1816342084396088344L;

	public UserInfoException() {

	}

	public UserInfoException(String detailMessage) {
		super(detailMessage);
	}

	public UserInfoException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UserInfoException(Throwable throwable) {
		super(throwable);
	}

}
