/*
 * Holds a login result string, a doctor id and an image path prefix. imagePre has no accessors, so
 * it is reached only through its public field.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class LoginInfo implements Serializable{

	
	public String result;
	
	//获取医生id
	public String drId;
	
	//图片路径前缀
	public String imagePre;
	

	public String getResult() {
		return result;
	}
	public void setResult(String respon) {
		this.result = respon;
	}
	
	
	public String getDrId() {
		return drId;
	}
	public void setDrId(String drId) {
		this.drId = drId;
	}
	
	
}
