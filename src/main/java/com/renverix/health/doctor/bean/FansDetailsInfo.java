/*
 * Holds one person's detailed record as 51 String values. Each is a public field with a getter and
 * setter that only read or assign it. There is no constructor, conversion or validation, so every
 * value starts null, and numeric-looking entries such as weight, height or integral stay text
 * exactly as supplied. The class implements Serializable without a declared serialVersionUID, so
 * the runtime derives the identifier from the class shape, and adding or removing a member makes
 * previously serialized instances unreadable.
 */
package com.renverix.health.doctor.bean;

import java.io.Serializable;

/**
 * All 51 fields have both a getter and a setter, so accessor-based copying and direct field access
 * reach the same values.
 */
public class FansDetailsInfo implements Serializable{
	public String  orgaddress	;
	public String  dictId	;
	public String  bloodType	;
	public String  bornplace	;
	public String  stride	;
	/**
	 * hypertension, highCholesterol, stroke, cvd and gdm are text rather than booleans, so any
	 * flag encoding is left to whoever reads and writes them. "1", "true" and null are all kept as
	 * given.
	 */
	public String  hypertension	;
	public String  adderss	;
	public String company	;
	public String  nation	;
	public String  job	;
	public String  remark	;
	public String  phone	;
	public String  trade;
	/**
	 * credNo and credType are separate strings, and nothing ties one to the other, so changing one
	 * leaves the other unchanged.
	 */
	public String  credNo	;
	public String userId;
	public String mobile ;
	/**
	 * imagePath is kept as given, and nothing here resolves or checks it.
	 */
	public String imagePath ;
	public String isVip ;
	public String nationality ;
	public String sex ;
	public String birthday ;
	public String nickName ;
	/**
	 * weight, height and stride are stored as text with no unit or numeric check, so "70" and
	 * "70.0" remain different values.
	 */
	public String weight ;
	public String highCholesterol ;
	public String stroke ;
	/**
	 * billMod and payMod are unrelated strings here, and neither constrains the other.
	 */
	public String billMod ;
	public String memberId ;
	public String drink	;
	public String height	;
	public String payMod	;
	public String cvd	;
	public String gdm	;
	public String motorLevel	;
	public String memberLevel	;
	public String sport	;
	/**
	 * The numbered phone and urgency fields are all independent, so setting one of a pair leaves
	 * the other as it was.
	 */
	public String urgentPhone2	;
	public String workPhone	;
	public String describe	;
	public String mariStatus	;
	public String curbside	;
	public String email	;
	public String smoke	;
	public String phone2	;
	public String urgentPhone1	;
	public String areaId	;
	
	/**
	 * getUserName and setUserName appear before the userName field they use, which Java allows
	 * because instance fields resolve anywhere in the class body.
	 */
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String urgency2	;
	public String edu	;
	public String urgency1	;
	/**
	 * integral is text too, so any arithmetic on it needs the caller to parse it first.
	 */
	public String integral	;
	public String userName	;
	
	/**
	 * Getters return the stored reference as it is, or null when the field was never set.
	 */
	public String getOrgaddress() {
		return orgaddress;
	}
	public String getDictId() {
		return dictId;
	}
	public String getBloodType() {
		return bloodType;
	}
	public String getBornplace() {
		return bornplace;
	}
	public String getStride() {
		return stride;
	}
	public String getHypertension() {
		return hypertension;
	}
	public String getAdderss() {
		return adderss;
	}
	public String getCompany() {
		return company;
	}

	public String getNation() {
		return nation;
	}
	public String getJob() {
		return job;
	}
	public String getRemark() {
		return remark;
	}
	public String getPhone() {
		return phone;
	}
	public String getTrade() {
		return trade;
	}
	public String getCredNo() {
		return credNo;
	}

	/**
	 * Setters accept any value, null or empty included, and overwrite the field without checks.
	 */
	public void setOrgaddress(String orgaddress) {
		this.orgaddress = orgaddress;
	}
	public void setDictId(String dictId) {
		this.dictId = dictId;
	}
	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}
	public void setBornplace(String bornplace) {
		this.bornplace = bornplace;
	}
	public void setStride(String stride) {
		this.stride = stride;
	}
	public void setHypertension(String hypertension) {
		this.hypertension = hypertension;
	}
	public void setAdderss(String adderss) {
		this.adderss = adderss;
	}
	public void setCompany(String company) {
		this.company = company;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setTrade(String trade) {
		this.trade = trade;
	}
	public void setCredNo(String credNo) {
		this.credNo = credNo;
	}
	
	
	public String getUserId() {
		return userId;
	}
	public String getMobile() {
		return mobile;
	}
	public String getImagePath() {
		return imagePath;
	}
	/**
	 * isVip here has a getter and setter, unlike the isVip fields in ExceptionInfo and
	 * DoctorCheckInfo.
	 */
	public String getIsVip() {
		return isVip;
	}
	public String getNationality() {
		return nationality;
	}
	public String getSex() {
		return sex;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getNickName() {
		return nickName;
	}
	public String getWeight() {
		return weight;
	}
	public String getHighCholesterol() {
		return highCholesterol;
	}
	public String getStroke() {
		return stroke;
	}
	public String getBillMod() {
		return billMod;
	}
	public String getMemberId() {
		return memberId;
	}

	public String getHeight() {
		return height;
	}
	public String getCvd() {
		return cvd;
	}
	public String getGdm() {
		return gdm;
	}
	public String getMotorLevel() {
		return motorLevel;
	}
	public String getMemberLevel() {
		return memberLevel;
	}
	public String getSport() {
		return sport;
	}
	public String getUrgentPhone2() {
		return urgentPhone2;
	}
	public String getWorkPhone() {
		return workPhone;
	}

	public String getMariStatus() {
		return mariStatus;
	}
	public String getCurbside() {
		return curbside;
	}
	public String getEmail() {
		return email;
	}

	public String getPhone2() {
		return phone2;
	}
	public String getUrgentPhone1() {
		return urgentPhone1;
	}
	public String getUrgency2() {
		return urgency2;
	}
	public String getEdu() {
		return edu;
	}
	public String getUrgency1() {
		return urgency1;
	}
	public String getIntegral() {
		return integral;
	}
	public String getAreaId() {
		return areaId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public void setHighCholesterol(String highCholesterol) {
		this.highCholesterol = highCholesterol;
	}
	public void setStroke(String stroke) {
		this.stroke = stroke;
	}
	
	public void setBillMod(String billMod) {
		this.billMod = billMod;
	}
	/**
	 * userId and memberId are distinct fields set separately, and neither is derived from the
	 * other.
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setHeight(String height) {
		this.height = height;
	}
	public void setCvd(String cvd) {
		this.cvd = cvd;
	}
	public void setGdm(String gdm) {
		this.gdm = gdm;
	}
	public void setMotorLevel(String motorLevel) {
		this.motorLevel = motorLevel;
	}
	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}
	public void setSport(String sport) {
		this.sport = sport;
	}
	public void setUrgentPhone2(String urgentPhone2) {
		this.urgentPhone2 = urgentPhone2;
	}
	public void setWorkPhone(String workPhone) {
		this.workPhone = workPhone;
	}

	public void setMariStatus(String mariStatus) {
		this.mariStatus = mariStatus;
	}
	public void setCurbside(String curbside) {
		this.curbside = curbside;
	}
	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}
	public void setUrgentPhone1(String urgentPhone1) {
		this.urgentPhone1 = urgentPhone1;
	}
	public void setUrgency2(String urgency2) {
		this.urgency2 = urgency2;
	}
	public void setEdu(String edu) {
		this.edu = edu;
	}
	public void setUrgency1(String urgency1) {
		this.urgency1 = urgency1;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	
	/**
	 * These accessor pairs work like all the others, and their place at the end of the class has
	 * no effect.
	 */
	public String getDrink() {
		return drink;
	}
	public void setDrink(String drink) {
		this.drink = drink;
	}
	public String getDescribe() {
		return describe;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public String getPayMod() {
		return payMod;
	}
	public void setPayMod(String payMod) {
		this.payMod = payMod;
	}
	public String getSmoke() {
		return smoke;
	}
	public void setSmoke(String smoke) {
		this.smoke = smoke;
	}
	/**
	 * credType is declared after its accessors, at the very end of the class.
	 */
	public String getCredType() {
		return credType;
	}
	public void setCredType(String credType) {
		this.credType = credType;
	}
	public String credType	;
}
