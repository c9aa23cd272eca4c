/*
 * Serializable page of DeptInfo results with pageNo, totalCount, pageCount and pageSize held as
 * strings; the same paging shape as AskListInfo and ChatListInfo, which are not Serializable.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class DeptInfoList implements Serializable{
	public String pageNo;
	public String totalCount;
	public String pageCount;
	public String pageSize;
	/**
	 * Null until set; getResult returns this same array, not a copy.
	 */
	public DeptInfo[] result;
	
	public String getPageCount() {
		return pageCount;
	}
	public String getPageNo() {
		return pageNo;
	}
	public String getPageSize() {
		return pageSize;
	}
	public DeptInfo[] getResult() {
		return result;
	}
	public String getTotalCount() {
		return totalCount;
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
	public void setResult(DeptInfo[] result) {
		this.result = result;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
