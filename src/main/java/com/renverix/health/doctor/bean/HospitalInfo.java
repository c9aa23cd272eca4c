/*
 * Holds one hospital record as fifteen public String fields, each with a getter and setter that
 * pass values straight through. HospitalListInfo carries lists of it in its result array. No
 * serialVersionUID is declared, so Java computes one from the class structure. Adding or renaming
 * fields therefore changes that value, and copies serialized before the change no longer read
 * back.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/*
 * 医院信息
 */

public class HospitalInfo implements Serializable{

	//城市代码
	public String cityId;
	//创建时间
	public String createTime;

	//医院等级
	public String grade;
	//医院Id
	public String hospitalId;
	//医院名称
	public String hospitalName;
	//图片
	public String imagePath;
	//医院简介
	public String info;
	//介绍
	public String introduction;
	//医院性质
	public String nature;
	//邮政编码
	public String prceId;
	//序号
	public String sort;
	//状态
	public String state;
	//联系方式
	public String tel;
	//修改时间
	public String updateTime;
	
	//详细地址
	public String addr;
	
	/**
	 * Getters return fields as stored. createTime and updateTime are plain text, so comparing them
	 * needs the caller to parse both in one shared format.
	 */
	public String getCityId() {
		return cityId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getGrade() {
		return grade;
	}
	public String getHospitalId() {
		return hospitalId;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getInfo() {
		return info;
	}
	public String getIntroduction() {
		return introduction;
	}
	public String getNature() {
		return nature;
	}
	public String getPrceId() {
		return prceId;
	}
	/**
	 * sort is text, so ordering hospitals by it as strings puts "10" before "2".
	 */
	public String getSort() {
		return sort;
	}
	public String getState() {
		return state;
	}
	public String getTel() {
		return tel;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getAddr() {
		return addr;
	}
	/**
	 * Setters overwrite without validation, and passing null clears a field.
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setNature(String nature) {
		this.nature = nature;
	}
	public void setPrceId(String prceId) {
		this.prceId = prceId;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	
}
