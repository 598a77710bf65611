package com.drarilio.paysdk.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelInfo implements Serializable {
	/**
	 * Channel type codes run from 0 to 3, with 0 meaning none.
	 */
	public static final int			CHANNEL_TYPE_NONE	= 0;

	public static final int			CHANNEL_TYPE_FIRST	= 1;

	public static final int			CHANNEL_TYPE_SECOND	= 2;

	public static final int			CHANNEL_TYPE_THIRD	= 3;

	private static final long		serialVersionUID	= 7219723561651035976L;

	private String					channelId;

	private String					channelName;

	private String					extra;

	private String					iconUrl;

	private String					description;

	/**
	 * Discount defaults to 0.0f until set, and no range is enforced.
	 */
	private float					discount;

	private String					payUrl;

	private String					callbackUrl;

	private String					logoUrl;

	/**
	 * The sign key is an ordinary field, so it goes along with the object when the object is
	 * serialized.
	 */
	private String					signKey;

	/**
	 * The limit is held as text with a default of "100". Callers must parse it themselves to
	 * compare it numerically.
	 */
	private String					amountLimit			= "100";

	/**
	 * Rank defaults to 0. Nothing in this class sorts channels by it.
	 */
	private int						rank				= 0;

	/**
	 * The list is null until set and is kept by reference, not copied.
	 */
	private ArrayList<NameValuePair>	payMethods;

	/**
	 * @return the channelId
	 */
	public String getChannelId() {
		return channelId;
	}

	/**
	 * @param discount the discount to set
	 */
	public void setDiscount(float discount) {
		this.discount = discount;
	}

	/**
	 * @param rank the rank to set
	 */
	public void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * @param channelId the channelId to set
	 */
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * @param payMethods the payMethods to set
	 */
	public void setPayMethods(ArrayList<NameValuePair> payMethods) {
		this.payMethods = payMethods;
	}

	/**
	 * @return the channelName
	 */
	public String getChannelName() {
		return channelName;
	}

	/**
	 * @param channelName the channelName to set
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * @return the iconUrl
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	/**
	 * @param iconUrl the iconUrl to set
	 */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the discount
	 */
	public float getDiscount() {
		return discount;
	}

	/**
	 * @param payUrl the payUrl to set
	 */
	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	/**
	 * @return the payUrl
	 */
	public String getPayUrl() {
		return payUrl;
	}

	/**
	 * @param callbackUrl the callbackUrl to set
	 */
	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	/**
	 * @return the callbackUrl
	 */
	public String getCallbackUrl() {
		return callbackUrl;
	}

	/**
	 * @param logoUrl the logoUrl to set
	 */
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	/**
	 * @return the logoUrl
	 */
	public String getLogoUrl() {
		return logoUrl;
	}

	/**
	 * @param signKey the signKey to set
	 */
	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	/**
	 * @return the signKey
	 */
	public String getSignKey() {
		return signKey;
	}

	/**
	 * @param amountLimit the amountLimit to set
	 */
	public void setAmountLimit(String amountLimit) {
		this.amountLimit = amountLimit;
	}

	/**
	 * @return the payMethods
	 */
	public ArrayList<NameValuePair> getPayMethods() {
		return payMethods;
	}

	/**
	 * @param extra the extra to set
	 */
	public void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * @return the amountLimit
	 */
	public String getAmountLimit() {
		return amountLimit;
	}

	/**
	 * @return the extra
	 */
	public String getExtra() {
		return extra;
	}

	/**
	 * @return the rank
	 */
	public int getRank() {
		return rank;
	}

}
