/*
 * Holds one price record as public string fields plus a list of nested records of the same type,
 * so one object can carry a single entry or a group of them. Each field also has a getter and
 * setter that read or write it directly, with no checks, defaults or conversion, so every string
 * field is null until set.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyPriceInfo implements Serializable {
	public String	tid;
	public String	name;
	public String	pid;
	public String	price;
	public String	allModifTimes;
	public String	modifTimes;
	public String	status;
	public String	drId;
	public String	askTimes;
	public String	mod;
	/**
	 * Starts as an empty list rather than null, so getList can be iterated on a fresh object;
	 * setList replaces the reference itself, so passing null makes getList return null.
	 */
	public List<MyPriceInfo>	list	= new ArrayList<MyPriceInfo>();
	public String getAllModifTimes() {
		return allModifTimes;
	}
	public String getAskTimes() {
		return askTimes;
	}
	public String getDrId() {
		return drId;
	}
	public List<MyPriceInfo> getList() {
		return list;
	}
	public String getMod() {
		return mod;
	}
	public String getModifTimes() {
		return modifTimes;
	}
	public String getName() {
		return name;
	}
	public String getPid() {
		return pid;
	}
	public String getPrice() {
		return price;
	}
	public String getStatus() {
		return status;
	}
	public String getTid() {
		return tid;
	}
	public void setAllModifTimes(String allModifTimes) {
		this.allModifTimes = allModifTimes;
	}
	public void setAskTimes(String askTimes) {
		this.askTimes = askTimes;
	}
	public void setDrId(String drId) {
		this.drId = drId;
	}
	public void setList(List<MyPriceInfo> list) {
		this.list = list;
	}
	public void setMod(String mod) {
		this.mod = mod;
	}
	public void setModifTimes(String modifTimes) {
		this.modifTimes = modifTimes;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	
}
