/*
 * Describes one report as public string fields plus an array of ReportInfoItem entries for its
 * advice. Every field has a getter and setter that pass values straight through, so nothing is
 * checked, defaulted or converted, and each field stays null until set.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/**报告信息*/
public class ReportInfo implements Serializable {
	public String				id;											// 序列号
	public String				allowSendTime;
	/**
	 * No default, so it is null until set; its element type ReportInfoItem is Serializable, so a
	 * report serializes together with its advice entries.
	 */
	public ReportInfoItem[]	adviseList;								// 指导建议

	public String				createTime;								// 回复时间
	public String				rptResult;									// 报告结果
	public String				rptCont;
	public String				userId;
	/**
	 * Kept as raw text; no state values are checked here.
	 */
	public String				sendState;
	public String				isLook;									// 是否有过查看记录
	public String				bizType;									// 单子业务类型定义
	public String				userName;									// 用户姓名
	public String				imagePath;								// 图片路径
	public String				acctNbr;
	/**
	 * Flags are strings, not booleans, so a check must compare text, such as equals("1") for yes
	 * per the comment above; "true" or null would not match.
	 */
	public String				isVip;									// 是否为vip	0：否	1：是

	/**
	 * Accessors are ordered by name rather than by field declaration.
	 */
	public String getAcctNbr() {
		return acctNbr;
	}

	public ReportInfoItem[] getAdviseList() {
		return adviseList;
	}

	public String getAllowSendTime() {
		return allowSendTime;
	}

	public String getBizType() {
		return bizType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getId() {
		return id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getIsLook() {
		return isLook;
	}

	public String getIsVip() {
		return isVip;
	}

	public String getRptCont() {
		return rptCont;
	}

	public String getRptResult() {
		return rptResult;
	}

	public String getSendState() {
		return sendState;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}

	public void setAdviseList(ReportInfoItem[] adviseList) {
		this.adviseList = adviseList;
	}

	public void setAllowSendTime(String allowSendTime) {
		this.allowSendTime = allowSendTime;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setIsLook(String isLook) {
		this.isLook = isLook;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}

	public void setRptCont(String rptCont) {
		this.rptCont = rptCont;
	}

	public void setRptResult(String rptResult) {
		this.rptResult = rptResult;
	}

	public void setSendState(String sendState) {
		this.sendState = sendState;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
