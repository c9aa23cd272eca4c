package com.renverix.health.doctor.assitant.bean;

/**
 * One page of blood sugar records; the paging numbers are strings.
 */
public class AssistantBloodSugarInfoList {
	public String pageCount;
	public String pageNo;
	public String pageSize;
	public AssistantBloodSugarInfoListItem[] result;
	public String totalCount;
}
