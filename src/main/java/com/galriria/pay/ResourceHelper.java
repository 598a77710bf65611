package com.galriria.pay;

import android.content.Context;

import com.drarilio.paysdk.util.ResourceUtil;

/**
 * Finds resources by name in the app's R, for the context given last.
 */
public final class ResourceHelper {

	/**
	 * One static context for every lookup: each new ResourceHelper replaces it, and until one is
	 * made it stays null.
	 */
	private static Context mContext;

	public ResourceHelper(Context context) {
		mContext = context;
	}

	public static int getDrawableId(String name) {
		return ResourceUtil.getDrawableId(mContext, name);
	}

	public static int getLayoutId(String name) {
		return ResourceUtil.getLayoutId(mContext, name);
	}

	public static int getIdResId(String name) {
		return ResourceUtil.getViewId(mContext, name);
	}
}
