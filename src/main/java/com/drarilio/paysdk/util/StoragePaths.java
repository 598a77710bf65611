/*
 * Builds the SDK's directory and file paths once, at class load, all beneath the external storage
 * root, plus the push feature's package name.
 */
package com.drarilio.paysdk.util;

import android.os.Environment;

public class StoragePaths {

	/**
	 * Read once when the class loads, so later storage changes are not reflected.
	 */
	public static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

	public static final String SDK_ROOT_DIR = EXTERNAL_STORAGE_PATH + "/PaySDK";

	public static final String DOWNLOAD_DIR = SDK_ROOT_DIR + "/download";

	public static final String CACHE_DIR = SDK_ROOT_DIR + "/cache";

	public static final String DATABASE_DIR = SDK_ROOT_DIR + "/databases";

	public static final String LOG_FILE_PATH = SDK_ROOT_DIR + "/loginfo.txt";

	/**
	 * 推送功能的包名
	 */
	public static final String PUSH_PACKAGE_NAME = "com.drarilio.paysdk.newpush";

}
