/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 uppercase hex characters, or null
 * if hashing throws.
 */
package com.galriria.pay.login;

import java.security.MessageDigest;

public final class Md5Utils {

	public static final String md5(String s) {
		
		char hexDigits[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B','C', 'D', 'E', 'F' };
		String result = null;
		
		try {
			// Uses the platform default charset, so non-ASCII input hashes to whatever bytes that
			// charset produces.
			byte[] byteArray = s.getBytes();
			MessageDigest m = MessageDigest.getInstance("MD5");
			m.update(byteArray);
			byte[] md = m.digest();

			int i = md.length;
			char[] str = new char[i * 2];
			int j = 0;
			for (int k = 0; k < i; k++) {
				byte b = md[k];
				// The high nibble is written first; for example, byte 0xA7 gives 'A' then '7'. The
				// & 0xf drops the sign bits that >>> leaves on a negative byte.
				str[j++] = hexDigits[b >>> 4 & 0xf];
				str[j++] = hexDigits[b & 0xf];
			}
			result = new String(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
