package com.drarilio.paysdk.model;

/**
 * A plain holder of merchant and app details. Every string stays null until set, and nothing is
 * validated.
 */
public class MerchantInfo {

	private String	merchantName;

	private String	merchantId;

	private String	appName;

	/**
	 * Unlike most models in this package, this class is not Serializable, so it cannot be passed
	 * as a Serializable extra.
	 */
	private String	appKey;

	private String	packageName;

	private String	versionName;

	/**
	 * Width and height default to 0, and nothing checks that they are positive.
	 */
	private int		widthPx;

	private int		heightPx;

	/**
	 * @return the merchantName
	 */
	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * @param widthPx the widthPx to set
	 */
	public void setWidthPx(int widthPx) {
		this.widthPx = widthPx;
	}

	/**
	 * @param merchantName the merchantName to set
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * @return the merchantId
	 */
	public String getMerchantId() {
		return merchantId;
	}

	/**
	 * @param heightPx the heightPx to set
	 */
	public void setHeightPx(int heightPx) {
		this.heightPx = heightPx;
	}

	/**
	 * @param merchantId the merchantId to set
	 */
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	/**
	 * @return the appName
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * @param appName the appName to set
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * @return the appKey
	 */
	public String getAppKey() {
		return appKey;
	}

	/**
	 * @param appKey the appKey to set
	 */
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * @param packageName the packageName to set
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * @return the versionName
	 */
	public String getVersionName() {
		return versionName;
	}

	/**
	 * @param versionName the versionName to set
	 */
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * @return the widthPx
	 */
	public int getWidthPx() {
		return widthPx;
	}

	/**
	 * @return the heightPx
	 */
	public int getHeightPx() {
		return heightPx;
	}

}
