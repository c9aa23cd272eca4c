/*
 * Holds one piece of message content with its type, length and order, all as strings with
 * pass-through accessors. lgth is stored apart from content, so nothing here keeps it equal to the
 * content's real length.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/*
 * 医生咨询类型bean
 */
public class LeaveWordsInfo implements Serializable {

	//内容
	public String content;
	//消息类型
	public String ctype;
	//内容长度
	public String lgth;
	//顺序
	public String sort;
	public String getContent() {
		return content;
	}
	public String getCtype() {
		return ctype;
	}
	public String getLgth() {
		return lgth;
	}
	public String getSort() {
		return sort;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCtype(String ctype) {
		this.ctype = ctype;
	}
	public void setLgth(String lgth) {
		this.lgth = lgth;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	
	
}
