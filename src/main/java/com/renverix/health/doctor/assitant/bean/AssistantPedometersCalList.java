package com.renverix.health.doctor.assitant.bean;

import com.renverix.health.doctor.assitant.activity.PedometerDayItem;

/**
 * One page of daily pedometer records; the paging numbers are strings.
 */
public class AssistantPedometersCalList {
	public String pageCount;
	public String pageNo;
	public String pageSize;
	public PedometerDayItem[] result;
	public String totalCount;
}
