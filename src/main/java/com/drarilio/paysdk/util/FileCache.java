/*
 * Picks a cache directory, shared external storage when mounted and the app's internal cache
 * otherwise, and maps each URL to a file in it by hash code.
 */
package com.drarilio.paysdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件缓存.<br>
 *
 */
public class FileCache {

	private File cacheDir;

	public FileCache(Context context) {

		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			cacheDir = new File(StoragePaths.CACHE_DIR);
		} else {
			cacheDir = context.getCacheDir();
		}

		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

	}

	/**
	 * 获取文件名.<br>
	 *
	 * @param url url
	 * @return File
	 */
	public File getCacheFile(String url) {
		// Distinct URLs with equal hash codes share one file; a negative hash gives names such as
		// "-42".
		String filename = String.valueOf(url.hashCode());
		return new File(cacheDir, filename);
	}

	/**
	 * 清除缓存.<br>
	 */
	public void clearCache() {
		File[] files = cacheDir.listFiles();
		if (files == null) {
			return;
		}

		for (File f : files) {
			f.delete();
		}
	}

}
