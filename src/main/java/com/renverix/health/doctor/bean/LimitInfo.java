/*
 * Holds a maximum and a minimum count as strings with plain accessors. Nothing checks that either
 * value is numeric or that minCount is not above maxCount.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/*
 * 医生拨号上下限数
 */
public class LimitInfo implements Serializable {

	//最大拨号数
	public String maxCount;
	//最小拨号数
	public String minCount;
	public String getMaxCount() {
		return maxCount;
	}
	public String getMinCount() {
		return minCount;
	}
	public void setMaxCount(String maxCount) {
		this.maxCount = maxCount;
	}
	public void setMinCount(String minCount) {
		this.minCount = minCount;
	}
	
}
