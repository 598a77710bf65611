/*
 * Checked exception whose constructors hand an optional message and cause directly to Exception;
 * the no-argument form sets neither.
 */
package com.drarilio.paysdk.exception;

public class LogoutException extends Exception {
	private static final long serialVersionUID = 7976415752264056267L;

	public LogoutException() {

	}

	public LogoutException(String detailMessage) {
		super(detailMessage);
	}

	public LogoutException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public LogoutException(Throwable throwable) {
		super(throwable);
	}

}
