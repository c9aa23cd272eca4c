/*
 * Holds only the result message text the server returns.
 */
package com.renverix.health.doctor.bean;

/*
 * 回复保存结果
 */
public class SaveInfo {
	public String resultMessage;
}
