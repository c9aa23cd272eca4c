/*
 * Wraps one page of DoctorCheckInfo records with its paging figures, all held as text and none
 * computed here. With totalCount "45" and pageSize "20", pageCount holds "3" only if the producer
 * set it.
 */
package com.renverix.health.doctor.bean;

public class DoctorCheckPageList {

	public String pageSize ;
	/**
	 * setResult stores the array reference itself, so later changes to the caller's array show
	 * through getResult.
	 */
	public DoctorCheckInfo[] result ;
	public String pageNo ;
	public String totalCount ;
	public String pageCount ;
	public String getPageSize() {
		return pageSize;
	}
	public DoctorCheckInfo[] getResult() {
		return result;
	}
	public String getPageNo() {
		return pageNo;
	}
	public String getTotalCount() {
		return totalCount;
	}
	public String getPageCount() {
		return pageCount;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setResult(DoctorCheckInfo[] result) {
		this.result = result;
	}
	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	
}
