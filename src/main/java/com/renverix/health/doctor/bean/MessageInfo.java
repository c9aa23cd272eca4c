/*
 * Tracks four conditions, each as a boolean paired with a last-time string: ask, exception,
 * userCheck and report. It also holds a current-time string. The booleans start false and timeNew
 * starts as an empty string, but the four last-time strings start null. Callers testing for "no
 * value" must therefore handle both empty and null.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class MessageInfo implements Serializable {

	//询问更新与否
	public boolean ask = false;
	
	//最近一次提问记录时间
	public String askRecordLastTime;
	
	//用户检测状态是否异常检测
	public boolean exception = false;
	
	
	//最近一次用户检测状态异常的时间
	public String exceptionLastTime;
	
	
	//用户查看
	public boolean userCheck = false;
	
	//最近一次用户查看服务的时间
	public String userRequestLastTime;
	
	//用户报告是否更新了
	public boolean report = false;
	
	//最近一次用户报告更新时间
	public String reportLastTime;
	
	
	
	
	//现在时间
	public String timeNew = "";
	
	
	/**
	 * Boolean getters use the "is" prefix, so bean tools see these properties as ask, exception,
	 * userCheck and report.
	 */
	public boolean isAsk() {
		return ask;
	}

	public String getAskRecordLastTime() {
		return askRecordLastTime;
	}

	public boolean isException() {
		return exception;
	}

	public String getExceptionLastTime() {
		return exceptionLastTime;
	}

	public String getReportLastTime() {
		return reportLastTime;
	}

	public String getTimeNew() {
		return timeNew;
	}

	public String getUserRequestLastTime() {
		return userRequestLastTime;
	}

	public boolean isUserCheck() {
		return userCheck;
	}

	public boolean isReport() {
		return report;
	}

	public void setAsk(boolean isAsk) {
		this.ask = isAsk;
	}

	public void setAskRecordLastTime(String askRecordTime) {
		this.askRecordLastTime = askRecordTime;
	}

	public void setException(boolean exceptionTime) {
		this.exception = exceptionTime;
	}

	public void setExceptionLastTime(String exceptionStateTime) {
		this.exceptionLastTime = exceptionStateTime;
	}

	public void setReportLastTime(String reportLastTime) {
		this.reportLastTime = reportLastTime;
	}

	/**
	 * Passing null here replaces timeNew's empty-string default with null.
	 */
	public void setTimeNew(String timeNew) {
		this.timeNew = timeNew;
	}

	public void setUserCheck(boolean userCheck) {
		this.userCheck = userCheck;
	}

	public void setUserRequestLastTime(String userRequestLastTime) {
		this.userRequestLastTime = userRequestLastTime;
	}

	public void setReport(boolean isReport) {
		this.report = isReport;
	}

}
