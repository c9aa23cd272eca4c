// Stand-in for the maker's shared library, which no registry serves: only the members that the app calls.
package com.renverix.common.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Small replacement for the maker's crypto helper: AES with the MD5 of the key string as key.
 */
public class CryptoUtil {

	/**
	 * data is Base64 of the AES/ECB/PKCS5Padding cipher text of UTF-8 plain text.
	 */
	public static String decrypt(String data, String key) throws Exception {
		byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(raw, "AES"));
		return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
	}
}
