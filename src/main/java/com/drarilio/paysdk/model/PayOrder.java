package com.drarilio.paysdk.model;

import java.io.Serializable;

/**
 * 
 * @summary 支付订单
 */
public class PayOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int	TYPE_SDK	= 1;

	public static final int	TYPE_WEB	= 2;

	private String			orderId;

	private String			productId;

	/**
	 * Status defaults to 0 until setStatus is called, and no range is enforced here.
	 */
	private int				status;

	/**
	 * The channel is kept by reference, so later changes to that ChannelInfo show through this
	 * order.
	 */
	private ChannelInfo		channel;

	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @param channel the channel to set
	 */
	public void setChannel(ChannelInfo channel) {
		this.channel = channel;
	}

	/**
	 * @param orderId the orderId to set
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param productId the productId to set
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * @return the productId
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @return the channel
	 */
	public ChannelInfo getChannel() {
		return channel;
	}

}
