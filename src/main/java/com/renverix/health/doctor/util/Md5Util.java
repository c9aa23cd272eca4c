/*
 * Returns the MD5 digest of the string's UTF-8 bytes as lowercase hex, or an empty string if the
 * digest or the encoding is unavailable.
 */
package com.renverix.health.doctor.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util
{
	public static String md5(String s)
	{
		String temp = "";
		try
		{
			MessageDigest _md = MessageDigest.getInstance("MD5");
			_md.update(s.getBytes("UTF8"));
			byte[] _md5 = _md.digest();
			// ORing with -256 sets every bit above the low byte, so toHexString gives eight
			// digits, for example ffffff0a. substring(6) keeps the last two, which keeps the
			// leading zero for bytes below 16.
			for (int i = 0; i < _md5.length; ++i)
				temp += Integer.toHexString(_md5[i] & 255 | -256).substring(6);
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return temp;
	}
}
