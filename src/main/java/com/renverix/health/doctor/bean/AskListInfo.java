package com.renverix.health.doctor.bean;

/**
 * One page of ChatDoctorInfo results. The paging numbers are strings, and unlike ChatInfoList and
 * DeptInfoList this class is not Serializable.
 */
public class AskListInfo {

	public String pageNo;
	public String totalCount;
	public String pageCount;
	public String pageSize;
	public ChatDoctorInfo[] result;
	public String getPageCount() {
		return pageCount;
	}
	public String getPageNo() {
		return pageNo;
	}
	public String getPageSize() {
		return pageSize;
	}
	public ChatDoctorInfo[] getResult() {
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
	public void setResult(ChatDoctorInfo[] result) {
		this.result = result;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
}
