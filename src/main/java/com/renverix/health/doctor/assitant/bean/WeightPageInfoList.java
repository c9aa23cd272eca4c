/*
 * Holds one page of WeightInfoPageItem results, with the paging counts kept as strings.
 */
package com.renverix.health.doctor.assitant.bean;

public class WeightPageInfoList {
	public String pageCount;
	public String pageNo;
	public String pageSize;
	public WeightInfoPageItem[] result;
	public String totalCount;
}
