/*
 * Wraps one page of LeaveMessageListItem results with the page number, page size, page count and
 * total count held as strings. It does not implement Serializable, though its items do.
 */
package com.renverix.health.doctor.bean;

/*
 *咨询类型列表返回信息 
 */
public class LeaveMessageListInfo {

	//页总数
	public String pageCount;
	//页码
	public String pageNo;
	//每页条数
	public String pageSize;
	//result　返回结果
	public LeaveMessageListItem[] result;
	//记录总数
	public String totalCount;
	
	public String getPageCount() {
		return pageCount;
	}
	public String getPageNo() {
		return pageNo;
	}
	public String getPageSize() {
		return pageSize;
	}
	/**
	 * Returns the array itself, not a copy, so changes to its elements show through this object.
	 */
	public LeaveMessageListItem[] getResult() {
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
	public void setResult(LeaveMessageListItem[] result) {
		this.result = result;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	
}
