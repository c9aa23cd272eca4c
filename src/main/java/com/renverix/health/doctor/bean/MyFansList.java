/*
 * Holds one page of followers: the MyFansItem array plus paging values kept as strings. Because
 * MyFansItem is also Serializable, a serialized page carries its items with it.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class MyFansList implements Serializable {

	//总页数
    public String pageCount ;
	public String pageNo;
	public String pageSize ;
	public MyFansItem[] result;
	//总条数
	public String totalCount ;
	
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
	 * Returns the stored array itself, so changes made through it show in this object.
	 */
	public MyFansItem[] getResult() {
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
	public void setResult(MyFansItem[] result) {
		this.result = result;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
}
