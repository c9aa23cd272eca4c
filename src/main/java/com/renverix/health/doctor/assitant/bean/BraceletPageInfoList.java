/*
 * One page of bracelet entries plus its paging counters, all kept as strings.
 */
package com.renverix.health.doctor.assitant.bean;

/**
 * 智能手环获取近期数据接口
 */
public class BraceletPageInfoList {

	public BraceletInfoPageItem[] result;

	public String pageCount;
	public String pageNo;
	public String pageSize;
	public String totalCount;

}
