package com.drarilio.paysdk.model;

import java.io.Serializable;

/**
 * 合作方的密钥信息
 */
public class PartnerCredential implements Serializable {

	/**
	 * Both fields, including partnerKey, are serialized with the object. Each stays null until
	 * set.
	 */
	private static final long	serialVersionUID	= -2494513253437854694L;

	private String				partnerId;

	private String				partnerKey;

	/**
	 * @return the partnerId
	 */
	public String getPartnerId() {
		return partnerId;
	}

	/**
	 * @param partnerId the partnerId to set
	 */
	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	/**
	 * @return the partnerKey
	 */
	public String getPartnerKey() {
		return partnerKey;
	}

	/**
	 * @param partnerKey the partnerKey to set
	 */
	public void setPartnerKey(String partnerKey) {
		this.partnerKey = partnerKey;
	}

}
