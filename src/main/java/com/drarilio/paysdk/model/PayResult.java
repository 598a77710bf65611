package com.drarilio.paysdk.model;

import java.io.Serializable;

/**
 * 
 * @summary 支付订单结果信息
 */
public class PayResult implements Serializable {

	private static final long	serialVersionUID	= 1486366764588472519L;

	/**
	 * Amount and pay type are plain ints that default to 0. No unit or range is enforced here.
	 */
	private int					amount;

	private int					payType;

	private String				orderNo;

	/**
	 * resultCode defaults to 0, so an unset result reads the same as a result of 0.
	 */
	private int					resultCode;

	/**
	 * 附加信息
	 */
	private String				extraInfo;

	/**
	 * The signature is stored as given. Nothing here computes it or checks it against the other
	 * fields.
	 */
	private String				signature;

	private String				resultMsg;

	/**
	 * @return the resultCode
	 */
	public int getResultCode() {
		return resultCode;
	}

	/**
	 * @param resultCode the resultCode to set
	 */
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	
	/**
	 * @param resultMsg the resultMsg to set
	 */
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}


	/**
	 * @return the resultMsg
	 */
	public String getResultMsg() {
		return resultMsg;
	}

	/**
	 * @param orderNo the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @param extraInfo the extraInfo to set
	 */
	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	/**
	 * @param payType the payType to set
	 */
	public void setPayType(int payType) {
		this.payType = payType;
	}

	/**
	 * @return the amount
	 */
	public int getAmount() {
		return amount;
	}

	/**
	 * @param signature the signature to set
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * @return the payType
	 */
	public int getPayType() {
		return payType;
	}

	/**
	 * @return the extraInfo
	 */
	public String getExtraInfo() {
		return extraInfo;
	}

	/**
	 * @return the signature
	 */
	public String getSignature() {
		return signature;
	}

}
