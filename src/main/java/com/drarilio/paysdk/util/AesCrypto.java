/*
 * Encrypts strings with AES and renders the ciphertext as uppercase hex, and reverses that.
 * encrypt and encryptWithKey turn UTF-8 bytes into ciphertext and pass it to bytesToHex, while
 * decrypt runs hexToBytes first and then the cipher. Each call builds its own key spec and Cipher
 * from the "AES" transformation, so no cipher state is shared between calls. Any failure is
 * printed and reported as a null result.
 */
package com.drarilio.paysdk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密算法
 * 
 */
public class AesCrypto {

	public static String DEFAULT_KEY = "REPLACE_WITH_KEY";
	public static String BACKUP_KEY = "REPLACE_BACKUPKY";
	private static final String ALGORITHM = "AES";

	/**
	 * AES加密
	 * 
	 * @param encryptStr
	 *            待加密的字符串
	 * @return 返回AES加密后的16进制字符串
	 */
	public static String encrypt(String encryptStr) {
		try {
			// The key string's bytes in the platform default charset become the key. Cipher.init
			// rejects lengths other than 16, 24 or 32 bytes, which lands in the catch and yields
			// null.
			SecretKeySpec skeySpec = new SecretKeySpec(DEFAULT_KEY.getBytes(), ALGORITHM); // 生成密钥
			Cipher cipher = Cipher.getInstance(ALGORITHM);// 创建密码器
			byte[] byteContent = encryptStr.getBytes("utf-8");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);// 初始化
			byte[] result = cipher.doFinal(byteContent);
			return bytesToHex(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * AES加密
	 * 
	 * @param encryptStr
	 *            待加密的字符串
	 * @return 返回AES加密后的16进制字符串
	 */
	public static String encryptWithKey(String encryptStr,String key) {
		try {
			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), ALGORITHM); // 生成密钥
			Cipher cipher = Cipher.getInstance(ALGORITHM);// 创建密码器
			byte[] byteContent = encryptStr.getBytes("utf-8");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);// 初始化
			byte[] result = cipher.doFinal(byteContent);
			return bytesToHex(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 字节数组转换为大写16进制字符串
	 */
	private static String bytesToHex(byte[] data){ 
        StringBuffer hex = new StringBuffer(); 
        //把数组每一字节换成16进制连成字符串 
        int value; 
        for (int i = 0; i < data.length; i++) { 
              value = data[i]; 

              // Bytes are signed, so negatives are shifted into 0..255: byte -1 becomes 255 and
              // prints as FF, while byte 10 gets a leading zero and prints as 0A.
              if (value < 0) { 
                      value += 256; 
              }              
              if (value < 16) { 
                      hex.append("0"); 
              }              
              hex.append(Integer.toHexString(value).toUpperCase());
      } 
        return hex.toString();  
	}

	/**
	 * AES解密
	 * 
	 * @param decryptStr
	 *            16进制解密的字符串
	 * @param key
	 *            解密的密钥
	 * @return 字符串经过AES解密后的字符串
	 */
	public static String decrypt(String decryptStr, String key) {
		try {
			byte[] byteContent = hexToBytes(decryptStr);
			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), ALGORITHM); // 生成密钥
			Cipher cipher = Cipher.getInstance(ALGORITHM);// 创建密码器
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);// 初始化
			byte[] result = cipher.doFinal(byteContent);
			return new String(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	
	/**
	 * 16进制String转换为byte
	 * 
	 * @param hexStr
	 * @return
	 */
	private static byte[] hexToBytes(String hexStr) {
		byte[] bytes;
		if (hexStr.length() < 1) {
			return null;
		} else {
			bytes = new byte[hexStr.length() / 2];
			// Digits are read in pairs, so an odd trailing digit is dropped: "0AF" yields one
			// byte, 0x0A.
			for (int i = 0; i < hexStr.length() / 2; i++) {
				int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
				int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
				bytes[i] = (byte) (high * 16 + low);
			}
			return bytes;
		}
	}
	
	
	

}
