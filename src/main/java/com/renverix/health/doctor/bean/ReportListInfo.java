/*
 * Wraps one page of reports: paging counts as strings, as the inline comments describe, and the
 * page's ReportInfo array.
 */
package com.renverix.health.doctor.bean;

/**报告信息列表*/
public class ReportListInfo {

	/**
	 * The counts arrive as text and are never parsed here.
	 */
	public String		pageCount;											// 一共有多少页
	public String		pageNo;												// 现在是第几頁
	public String		pageSize;											// 每页多少条数据
	public String		totalCount;											// 共有多少条记录
	/**
	 * No default, so it is null until set; unlike ReportInfo, this wrapper does not implement
	 * Serializable.
	 */
	public ReportInfo[]	result;

	public String getPageCount() {
		return pageCount;
	}

	public String getPageNo() {
		return pageNo;
	}

	public String getPageSize() {
		return pageSize;
	}

	public ReportInfo[] getResult() {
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

	public void setResult(ReportInfo[] result) {
		this.result = result;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
