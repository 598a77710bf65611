/*
 * Checked exception passing message and cause to Exception; it declares no serialVersionUID, so
 * Java computes one from the class.
 */
package com.drarilio.paysdk.exception;

/**
 * 错误提示信息
 */
public class PayException extends Exception {

	public PayException() {

	}

	public PayException(String detailMessage) {
		super(detailMessage);
	}

	public PayException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public PayException(Throwable throwable) {
		super(throwable);
	}

}
