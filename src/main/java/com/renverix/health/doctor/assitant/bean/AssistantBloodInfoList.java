package com.renverix.health.doctor.assitant.bean;

/**
 * One page of blood pressure records; the paging numbers are strings.
 */
public class AssistantBloodInfoList {
	public String pageCount;
	public String pageNo;
	public String pageSize;
	public AssistantBloodInfoListItem[] result;
	public String totalCount;
}
