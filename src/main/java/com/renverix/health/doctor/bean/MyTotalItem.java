/*
 * Holds one row of the income detail query as ten public string fields, each also reached through
 * a plain getter and setter with no checks or conversion.
 */
package com.renverix.health.doctor.bean;

/**医生的收入明细*/
public class MyTotalItem {
	/**
	 * 收入明细查询
	 */
	public String	addTime;
	public String	drId;
	public String	drMoney;
	public String	drRatio;
	public String	operatorMoney;
	public String	operatorRatio;
	public String	ordId;
	public String	ordNo;
	/**
	 * Money and ratio values are kept as text, so comparing or summing them needs parsing first;
	 * compared as strings, "10" sorts before "9".
	 */
	public String	payMoney;
	/**
	 * Kept exactly as received; no month format is checked here.
	 */
	public String	settleMonth;
	public String getAddTime() {
		return addTime;
	}
	public String getDrId() {
		return drId;
	}
	public String getDrMoney() {
		return drMoney;
	}
	public String getDrRatio() {
		return drRatio;
	}
	public String getOperatorMoney() {
		return operatorMoney;
	}
	public String getOperatorRatio() {
		return operatorRatio;
	}
	public String getOrdId() {
		return ordId;
	}
	public String getOrdNo() {
		return ordNo;
	}
	public String getPayMoney() {
		return payMoney;
	}
	public String getSettleMonth() {
		return settleMonth;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public void setDrId(String drId) {
		this.drId = drId;
	}
	public void setDrMoney(String drMoney) {
		this.drMoney = drMoney;
	}
	public void setDrRatio(String drRatio) {
		this.drRatio = drRatio;
	}
	public void setOperatorMoney(String operatorMoney) {
		this.operatorMoney = operatorMoney;
	}
	public void setOperatorRatio(String operatorRatio) {
		this.operatorRatio = operatorRatio;
	}
	public void setOrdId(String ordId) {
		this.ordId = ordId;
	}
	public void setOrdNo(String ordNo) {
		this.ordNo = ordNo;
	}
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	public void setSettleMonth(String settleMonth) {
		this.settleMonth = settleMonth;
	}
	
}
