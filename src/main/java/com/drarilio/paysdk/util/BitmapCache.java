/*
 * Keeps bitmaps by integer id behind soft references in a synchronized map, so the collector may
 * reclaim them under memory pressure.
 */
package com.drarilio.paysdk.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {

		// 软引用，内存不足的时候系统能够回收这部分对象
		private Map<Integer, SoftReference<Bitmap>> bitmapCache = Collections.synchronizedMap(new HashMap<Integer, SoftReference<Bitmap>>());

		public Bitmap getBitmap(Integer id) {
			if (!bitmapCache.containsKey(id)) {
				return null;
			}

			SoftReference<Bitmap> ref = bitmapCache.get(id);

			// Null when the collector has already cleared the bitmap, even though the entry
			// remains in the map.
			return ref.get();
		}

		public void clear() {
			bitmapCache.clear();
		}

		public void putBitmap(Integer id, Bitmap bmp) {
			bitmapCache.put(id, new SoftReference<Bitmap>(bmp));
		}
	
}
