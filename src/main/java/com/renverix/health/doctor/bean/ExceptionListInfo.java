/*
 * Wraps one page of ExceptionInfo records, with page size, page number and totals held as text.
 * Nothing here computes pageCount from totalCount and pageSize, so they agree only if the producer
 * set them that way.
 */
package com.renverix.health.doctor.bean;

public class ExceptionListInfo {
	public String pageSize ;
	/**
	 * The array is stored and returned by reference, not copied.
	 */
	public ExceptionInfo[] result ;
	public String totalCount ;
	public String pageCount ;
	public String pageNo ;
	public String getPageSize() {
		return pageSize;
	}
	public ExceptionInfo[] getResult() {
		return result;
	}
	public String getTotalCount() {
		return totalCount;
	}
	public String getPageCount() {
		return pageCount;
	}
	public String getPageNo() {
		return pageNo;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setResult(ExceptionInfo[] result) {
		this.result = result;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}
	
	
}
