/*
 * Has a single public string field and no behaviour, so the code is kept as text, not as a number.
 */
package com.renverix.health.doctor.bean;

/*
 * 短信验证码
 */
public class DoctorCheckCodeInfo {
	public String code;
}
