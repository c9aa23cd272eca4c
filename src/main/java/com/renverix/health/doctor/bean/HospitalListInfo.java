/*
 * Wraps one page of hospital results: the HospitalInfo array plus the page number, page size, page
 * count and total record count, all kept as strings. Unlike HospitalInfo, this class does not
 * implement Serializable. It therefore cannot itself go through Java serialization, even though
 * its elements can.
 */
package com.renverix.health.doctor.bean;

/*
 * 返回所有医院信息类　
 */
public class HospitalListInfo {

	//页总数
	public String pageCount;
	//页码
	public String pageNo;
	//每页条数
	public String pageSize;
	//result　返回结果 　医院信息列表
	public HospitalInfo[] result;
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
	public HospitalInfo[] getResult() {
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
	public void setResult(HospitalInfo[] result) {
		this.result = result;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	
	
}
