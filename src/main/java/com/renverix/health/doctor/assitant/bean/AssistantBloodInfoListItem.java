/*
 * Data holder for one blood pressure record. Each field is public and also reachable through a
 * plain getter and setter, so both styles read and write the same value. Values stay as text
 * except result, which is an int code.
 */
package com.renverix.health.doctor.assitant.bean;

/**
 * 血压详情
 * 
 *
 */
public class AssistantBloodInfoListItem {

	public String relaxPress; // 舒张压
	public String contractPress; // 收缩压
	public String minusPress; // 脉压差
	public String assess; // 血压评估
	public String collectorTimeString; // 采集时间
	public String pulseRate; // 脉率
	public String seqId; // 面板校验
	public int result; // 血压类型 1 低血压 2 正常血压 3 高血压

	public String getAssess() {
		return assess;
	}

	public String getCollectorTimeString() {
		return collectorTimeString;
	}

	public String getContractPress() {
		return contractPress;
	}

	/**
	 * mbrNo is declared further down, after getSeqId, and behaves like the other fields.
	 */
	public String getMbrNo() {
		return mbrNo;
	}

	public String getMinusPress() {
		return minusPress;
	}

	public String getPulseRate() {
		return pulseRate;
	}

	public String getRelaxPress() {
		return relaxPress;
	}

	/**
	 * A new object holds 0 here until setResult is called, which is outside the 1 to 3 codes
	 * listed on the field.
	 */
	public int getResult() {
		return result;
	}

	public String getSeqId() {
		return seqId;
	}

	public String mbrNo; // 成员号码 手机号

	public void setAssess(String assess) {
		this.assess = assess;
	}

	public void setCollectorTimeString(String collectorTimeString) {
		this.collectorTimeString = collectorTimeString;
	}

	public void setContractPress(String contractPress) {
		this.contractPress = contractPress;
	}

	public void setMbrNo(String mbrNo) {
		this.mbrNo = mbrNo;
	}

	public void setMinusPress(String minusPress) {
		this.minusPress = minusPress;
	}

	public void setPulseRate(String pulseRate) {
		this.pulseRate = pulseRate;
	}

	public void setRelaxPress(String relaxPress) {
		this.relaxPress = relaxPress;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setSeqId(String seqId) {
		this.seqId = seqId;
	}

	/**
	 * Prints the seven other string fields; mbrNo and result do not appear in the output.
	 */
	@Override
	public String toString() {
		return "AssistantBloodInfoListItem [relaxPress=" + relaxPress
				+ ", contractPress=" + contractPress + ", minusPress="
				+ minusPress + ", assess=" + assess + ", collectorTimeString="
				+ collectorTimeString + ", pulseRate=" + pulseRate + ", seqId="
				+ seqId + "]";
	}

}
