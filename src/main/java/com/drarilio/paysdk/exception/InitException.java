/*
 * Checked exception whose constructors pass an optional message and cause straight to Exception;
 * the no-argument form leaves both null.
 */
package com.drarilio.paysdk.exception;

public class InitException extends Exception {
	private static final long serialVersionUID = -8704937770013508183L;

	public InitException() {

	}

	public InitException(String detailMessage) {
		super(detailMessage);
	}

	public InitException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public InitException(Throwable throwable) {
		super(throwable);
	}

}
