/*
 * Holds one follower's profile as a flat set of public String fields covering identity, contact,
 * personal and account details plus several counters. Every field except isVip has a getter and
 * setter that pass values through unchanged. The class does no validation, parsing or formatting,
 * so numbers and dates arrive and leave as text. It is Serializable and is the element type of
 * MyFansList's result array.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

public class MyFansItem implements Serializable {

	public String acount;
	/**
	 * adderss and orgaddress are separate fields, so setting one does not fill the other.
	 */
	public String adderss;
	//年龄
	public String age;
	//地区代码
	public String areaId;
	//账单方式周/月/季
	public String billMod;
	//生日
	public String birthday;
	public String bornplace;
	public String company;
	/**
	 * credNo and credType are stored independently, and nothing checks that the number matches the
	 * type.
	 */
	public String credNo;
	public String credType;
	public String curbside;
	/**
	 * acount, dcount, hcount, lcount, ncount and tcount are separate strings with no relation
	 * enforced here. Summing them needs each one parsed first.
	 */
	public String dcount;
	public String edu;
	public String email;
	public String hcount;
	/**
	 * height, weight and stride carry no unit in this class; whatever text was set is returned
	 * unchanged.
	 */
	public String height;
	public String historyIllness;
	//头像url
	public String imagePath;
	//积分
	public String integral;
	/**
	 * isVip has no getter or setter, so it is read and written only through the public field.
	 */
	public String isVip;
	public String job;
	public String lcount;
	public String mariStatus;
	//Id
	public String memberId;
	//会员等级
	public String memberLevel;
	//手机
	public String mobile;
	public String motorLevel;
	//民族
	public String nation;
	//国籍
	public String nationality;
	public String ncount;
	//昵称
	public String nickName;
	public String ordId;
	//详细地址
	public String orgaddress;
	//支付方式
	public String payMod;
	 //电话
	public String phone;
	public String serverCode;
	/**
	 * sex is free text, and no fixed set of values is enforced here.
	 */
	public String sex;
	public String stride;
	public String tcount;
	//行业
	public String trade;
	//用户id
	public String userId;
	//名字
	public String userName;
	//体重
	public String weight;
	public String getAcount() {
		return acount;
	}
	public String getAdderss() {
		return adderss;
	}
	/**
	 * age and birthday are separate fields, so nothing keeps age in step with birthday.
	 */
	public String getAge() {
		return age;
	}
	public String getAreaId() {
		return areaId;
	}
	/**
	 * billMod and payMod are independent text fields with no checked set of values.
	 */
	public String getBillMod() {
		return billMod;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getBornplace() {
		return bornplace;
	}
	public String getCompany() {
		return company;
	}
	public String getCredNo() {
		return credNo;
	}
	public String getCredType() {
		return credType;
	}
	public String getCurbside() {
		return curbside;
	}
	public String getDcount() {
		return dcount;
	}
	public String getEdu() {
		return edu;
	}
	public String getEmail() {
		return email;
	}
	public String getHcount() {
		return hcount;
	}
	public String getHeight() {
		return height;
	}
	public String getHistoryIllness() {
		return historyIllness;
	}
	public String getImagePath() {
		return imagePath;
	}
	/**
	 * integral is text, so adding points needs parsing first; "120" plus "30" joined as strings
	 * gives "12030".
	 */
	public String getIntegral() {
		return integral;
	}
	public String getJob() {
		return job;
	}
	public String getLcount() {
		return lcount;
	}
	public String getMariStatus() {
		return mariStatus;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberLevel() {
		return memberLevel;
	}
	/**
	 * mobile and phone are distinct fields, so a caller wanting any contact number has to check
	 * both.
	 */
	public String getMobile() {
		return mobile;
	}
	public String getMotorLevel() {
		return motorLevel;
	}
	public String getNation() {
		return nation;
	}
	public String getNationality() {
		return nationality;
	}
	public String getNcount() {
		return ncount;
	}
	public String getNickName() {
		return nickName;
	}
	public String getOrdId() {
		return ordId;
	}
	public String getOrgaddress() {
		return orgaddress;
	}
	public String getPayMod() {
		return payMod;
	}
	public String getPhone() {
		return phone;
	}
	public String getServerCode() {
		return serverCode;
	}
	public String getSex() {
		return sex;
	}
	public String getStride() {
		return stride;
	}
	public String getTcount() {
		return tcount;
	}
	public String getTrade() {
		return trade;
	}
	/**
	 * userId and memberId are separate identifiers, and neither is derived from the other here.
	 */
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public String getWeight() {
		return weight;
	}
	/**
	 * Setters store the reference directly. Null clears a field and an empty string is kept as
	 * empty, so callers must treat both as missing.
	 */
	public void setAcount(String acount) {
		this.acount = acount;
	}
	public void setAdderss(String adderss) {
		this.adderss = adderss;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public void setBillMod(String billMod) {
		this.billMod = billMod;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setBornplace(String bornplace) {
		this.bornplace = bornplace;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public void setCredNo(String credNo) {
		this.credNo = credNo;
	}
	public void setCredType(String credType) {
		this.credType = credType;
	}
	public void setCurbside(String curbside) {
		this.curbside = curbside;
	}
	public void setDcount(String dcount) {
		this.dcount = dcount;
	}
	public void setEdu(String edu) {
		this.edu = edu;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setHcount(String hcount) {
		this.hcount = hcount;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setHistoryIllness(String historyIllness) {
		this.historyIllness = historyIllness;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public void setLcount(String lcount) {
		this.lcount = lcount;
	}
	public void setMariStatus(String mariStatus) {
		this.mariStatus = mariStatus;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMotorLevel(String motorLevel) {
		this.motorLevel = motorLevel;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	public void setNcount(String ncount) {
		this.ncount = ncount;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setOrdId(String ordId) {
		this.ordId = ordId;
	}
	public void setOrgaddress(String orgaddress) {
		this.orgaddress = orgaddress;
	}
	public void setPayMod(String payMod) {
		this.payMod = payMod;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setStride(String stride) {
		this.stride = stride;
	}
	public void setTcount(String tcount) {
		this.tcount = tcount;
	}
	public void setTrade(String trade) {
		this.trade = trade;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	
	
}
