/*
 * Serializable record of one content entry with its type, content, sort, contId and creation and
 * update times, all public strings with pass-through accessors.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class AdviceListInfo implements Serializable{
	public String ctype;
	/**
	 * Times are stored as strings and never parsed here, so whatever format arrives is kept as is.
	 */
	public String createTime;
	public String lgth;
	public String updateTime;
	public String content;
	/**
	 * Being a string, sort compares lexically with compareTo: "10" orders before "9".
	 */
	public String sort;
	public String contId;
	

	public String getContId() {
		return contId;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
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

	public String getUpdateTime() {
		return updateTime;
	}

	public void setContId(String contId) {
		this.contId = contId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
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

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
