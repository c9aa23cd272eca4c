/*
 * Serializable page of chat messages: string paging counters, the cstDiscuList array of ChatInfo,
 * and consultation-level askState, acctNbr, userId and comprehensive.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class ChatInfoList implements Serializable{

	/**
	 * Paging values are strings; comparing pageNo with pageCount needs parsing first, and
	 * Integer.parseInt throws on null.
	 */
	public String pageNo;
	public String totalCount;
	public String pageCount;
	public String pageSize;
	public String askState;
	/**
	 * acctNbr and userId have no getter or setter, so they are read and written as public fields.
	 */
	public String acctNbr;
	public String userId;
	/**
	 * Null until set; the getter returns this same array, not a copy.
	 */
	public ChatInfo[] cstDiscuList;
	public String comprehensive;

	public String getAskState() {
		return askState;
	}

	public String getComprehensive() {
		return comprehensive;
	}

	public ChatInfo[] getCstDiscuList() {
		return cstDiscuList;
	}

	public String getPageCount() {
		return pageCount;
	}

	public String getPageNo() {
		return pageNo;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setAskState(String askState) {
		this.askState = askState;
	}

	public void setComprehensive(String comprehensive) {
		this.comprehensive = comprehensive;
	}

	public void setCstDiscuList(ChatInfo[] cstDiscuList) {
		this.cstDiscuList = cstDiscuList;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
