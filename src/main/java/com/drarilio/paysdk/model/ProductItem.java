package com.drarilio.paysdk.model;

/**
 * ProductConfig.getItemNames reads itemId, not itemName, from these items.
 */
public class ProductItem {

	private String	itemName	= null;

	private String	itemId		= null;

	/**
	 * @return the itemName
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName the itemName to set
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return the itemId
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * @param itemId the itemId to set
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

}
