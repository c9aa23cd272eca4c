/*
 * Pairs a monthTotal string with a MyTotalList page object. Both are set and read through plain
 * accessors without checks.
 */
package com.renverix.health.doctor.bean;

/*
 * 返回所有页信息类　
 */
public class MyPageList  {

	//总价(月)
	public String monthTotal;
	
	//所有page信息列表
	public MyTotalList page;

	public String getMonthTotal() {
		return monthTotal;
	}

	public MyTotalList getPage() {
		return page;
	}

	public void setMonthTotal(String monthTotal) {
		this.monthTotal = monthTotal;
	}

	public void setPage(MyTotalList page) {
		this.page = page;
	}

	
	
}
