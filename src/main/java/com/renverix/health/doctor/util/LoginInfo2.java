/*
 * Reads and writes login-related values in PrefsManager, turning missing or malformed values into
 * empty strings. It also starts or stops PullService depending on whether a doctor id is stored.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renverix.common.util.CryptoUtil;
import com.renverix.health.doctor.component.PullService;

public class LoginInfo2 {

	public static String getPhoneNum(Context context) {
		String phoneNum = PrefsManager.getInstance(context).getString("phoneNum");
		if (TextUtils.isEmpty(phoneNum)) {
			return "";
		}
		// The stored number is encrypted. After decryption it must be exactly 11 characters, so a
		// 10-character result returns "".
		phoneNum = decryptPhone(phoneNum);// 解密
		if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
			return "";
		}
		return phoneNum;
	}
	
	/**
	 * On any exception the input comes back unchanged, so the caller receives the still-encrypted
	 * text.
	 */
	public static String decryptPhone(String phone){
		try {
			phone = CryptoUtil.decrypt(phone, "ENCRYPT_KEY_PLACEHOLDER");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return phone;
	}
	
	public static void setDrId(Context context, String drId) {
		PrefsManager.getInstance(context).putString("drId_doctor", drId);
	}
	
	public static String getDrId(Context context) {
		String drId = PrefsManager.getInstance(context).getString("drId_doctor");
		if (TextUtils.isEmpty(drId)) {
			return "";
		}
		return drId;
	}

	public static String getAssistantPhoneNum(Context context) {
		// Unlike the doctor's number, this value is read without decryption; the same 11-character
		// rule applies.
		String assistantPhoneNum = PrefsManager.getInstance(context).getString("assistant_phoneNum");
		if (TextUtils.isEmpty(assistantPhoneNum)) {
			return "";
		}
		if (TextUtils.isEmpty(assistantPhoneNum) || assistantPhoneNum.length() != 11) {
			return "";
		}
		return assistantPhoneNum;
	}

	public static String getImgUrl(Context context){
		String imgUrl = PrefsManager.getInstance(context).getString("imgUrl");
		if (TextUtils.isEmpty(imgUrl)) {
			return "";
		}
		return imgUrl;
	}
	
	public static void togglePullService(Context context) {
		String drId = LoginInfo2.getDrId(context);
		Intent intent = new Intent(context, PullService.class);
		// A stored id starts the service, and an empty one stops it. Starting a service that is
		// already running just delivers another start command.
		if (!TextUtils.isEmpty(drId)) {
			System.out.println("启动轮询");
			context.startService(intent);
		} else {
			context.stopService(intent);
		}
	}
}
