package com.drarilio.paysdk.model;

import java.util.ArrayList;

/**
 * 
 * @summary 商品配置信息
 */
public class ProductConfig {

	private ChannelInfo				channel	= null;

	private String					appId	= null;

	private String					appKey	= null;

	private String					notifyUrl	= null;

	/**
	 * Each array holds {width, height}. For example, setResolution(720, 1280) gives [720, 1280].
	 * Both arrays stay null until set.
	 */
	private int[]						resolution	= null;

	private int[]						iconSize	= null;

	private ArrayList<ProductItem>	items	= null;

	private String					title	= null;

	public String getTitle() {
		return title;
	}

	public void setResolution(int width, int height) {
		this.resolution = new int[] { width, height };
	}

	/**
	 * @param item
	 */
	public void addItem(ProductItem item) {
		// Null items are dropped. The list is created only when the first non-null item arrives.
		if (item != null) {
			if (items == null) {
				items = new ArrayList<ProductItem>();
			}
			items.add(item);
		}
	}

	/**
	 * @param channel the channel to set
	 */
	public void setChannel(ChannelInfo channel) {
		this.channel = channel;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the channel
	 */
	public ChannelInfo getChannel() {
		return channel;
	}

	/**
	 * @param iconSize the iconSize to set
	 */
	public void setIconSize(int width, int height) {
		this.iconSize = new int[] { width, height };
	}

	/**
	 * @param appId the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @param appKey the appKey to set
	 */
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * @return the appKey
	 */
	public String getAppKey() {
		return appKey;
	}

	/**
	 * @param notifyUrl the notifyUrl to set
	 */
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	/**
	 * @return the notifyUrl
	 */
	public String getNotifyUrl() {
		return notifyUrl;
	}

	/**
	 * @return the resolution
	 */
	public int[] getResolution() {
		// This returns the stored array itself, so writes by the caller change this config.
		return resolution;
	}

	/**
	 * @return the iconSize
	 */
	public int[] getIconSize() {
		return iconSize;
	}

	/**
	 * @return the items
	 */
	public ArrayList<ProductItem> getItems() {
		// This returns the live list, or null if no item was ever added.
		return items;
	}

	/**
	 * Collects item ids, not names, in insertion order. It returns null rather than an empty list
	 * when there are no items.
	 */
	public ArrayList<String> getItemNames() {
		ArrayList<String> itemNames = null;
		if (items != null && items.size() != 0) {
			itemNames = new ArrayList<String>();
			for (ProductItem item : items) {
				itemNames.add(item.getItemId());
			}
		}
		return itemNames;
	}

}
