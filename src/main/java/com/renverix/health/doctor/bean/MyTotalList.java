/*
 * Wraps one page of income detail results: paging counters as strings and the page's rows as a
 * MyTotalItem array.
 */
package com.renverix.health.doctor.bean;

/**医生的收入明细列表*/
public class MyTotalList {
	/**
	 *  收入明细查询—列表
	 */
	public String				pageCount;
	public String				pageNo;
	public String				pageSize;
	/**
	 * An array with no default value, so it is null until set and callers must check before
	 * iterating.
	 */
	public MyTotalItem[]	result;
	public String				totalCount;
	public String getPageCount() {
		return pageCount;
	}
	public String getPageNo() {
		return pageNo;
	}
	public String getPageSize() {
		return pageSize;
	}
	public MyTotalItem[] getResult() {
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
	public void setResult(MyTotalItem[] result) {
		this.result = result;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	
}
