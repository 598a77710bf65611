package com.drarilio.paysdk.model;

import java.io.Serializable;

public class StatusMessage implements Serializable {
	public static final int	STATE_IDLE			= 0;

	public static final int	STATE_LOADING		= 1;

	public static final int	STATE_SUCCESS		= 2;

	public static final int	STATE_FAILED		= 3;

	public static final int	STATE_CANCELLED		= 4;

	public static final int	STATE_TIMEOUT		= 5;

	public static final int	STATE_PENDING		= 6;

	public static final int	STATE_REFUNDED		= 7;

	public static final int	STATE_CLOSED		= 8;

	private static final long	serialVersionUID	= 2866403110147980333L;

	private int					type;

	private String				text;

	private String				title;

	private int					count;

	private boolean				enabled;

	/**
	 * Sets only title, type and count. Text stays null and enabled stays false.
	 */
	public StatusMessage(String title, int type, int count) {
		this.title = title;
		this.type = type;
		this.count = count;
	}

	/**
	 * Sets only text and enabled. Title stays null and type and count stay 0, so type reads as
	 * STATE_IDLE.
	 */
	public StatusMessage(String text, boolean enabled) {
		this.text = text;
		this.enabled = enabled;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @param text the text to set
	 */
	public StatusMessage setText(String text) {
		// Only this setter returns the instance, which allows chaining, e.g. new StatusMessage(t,
		// true).setText(s).
		this.text = text;
		return this;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}

}
