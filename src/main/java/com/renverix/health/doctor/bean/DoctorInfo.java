/*
 * Holds one profile as a flat set of String values, each exposed as a public field and through a
 * getter and setter that only read or assign it. There is no constructor, default or check, so
 * every value starts null and takes whatever is assigned, empty strings included. Unlike the
 * Serializable types beside it, this class does not implement Serializable, so it cannot go
 * through Java object serialization on its own.
 */
package com.renverix.health.doctor.bean;

/**
 * Accessor pairs are scattered rather than kept beside their fields, but every field from drId to
 * physicEdu has both a getter and a setter.
 */
public class DoctorInfo {
	public String drId	;
	public String name	;
	public String nickname	;
	/**
	 * deptName is not looked up from deptId, so the two must be set together to stay consistent.
	 */
	public String deptId	;
	public String deptName	;
	/**
	 * grade and gradeName are independent strings, and nothing keeps them consistent when only one
	 * is changed.
	 */
	public String grade;
	public String gradeName ;
	public String expert	;
	public String hospitalId	;
	public String hospitalName	;
	/**
	 * proOrcityName is a separate text value, not derived from provinceId or cityId, so changing
	 * either id leaves it as it was.
	 */
	public String proOrcityName;
	public String serverPower	;
	public String imagePath;
	public String greeting	;
	public String mobile	;
	public String sex	;
	/**
	 * isFree and freeReplyCount are plain strings with no boolean or numeric parsing, so "0", ""
	 * and null remain three distinct values.
	 */
	public String isFree	;
	public String reason	;
	public String gbDeptId;
	public String cityId	;
	public String college	;
	public String provinceId	;
	public String freeReplyCount;
	
	public String getDrId() {
		return drId;
	}
	public String getName() {
		return name;
	}
	public String getNickname() {
		return nickname;
	}
	public String getGrade() {
		return grade;
	}
	public String getGradeName() {
		return gradeName;
	}
	public String getExpert() {
		return expert;
	}
	public String getHospitalId() {
		return hospitalId;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public String getProOrcityName() {
		return proOrcityName;
	}

	public String getGreeting() {
		return greeting;
	}
	public String getMobile() {
		return mobile;
	}
	public String getSex() {
		return sex;
	}
	public String getIsFree() {
		return isFree;
	}
	public String getReason() {
		return reason;
	}
	public String getGbDeptId() {
		return gbDeptId;
	}
	public String getCityId() {
		return cityId;
	}
	public String getCollege() {
		return college;
	}
	public String getProvinceId() {
		return provinceId;
	}
	public String getFreeReplyCount() {
		return freeReplyCount;
	}
	public void setDrId(String drId) {
		this.drId = drId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}
	public void setExpert(String expert) {
		this.expert = expert;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setProOrcityName(String proOrcityName) {
		this.proOrcityName = proOrcityName;
	}
	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setIsFree(String isFree) {
		this.isFree = isFree;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setGbDeptId(String gbDeptId) {
		this.gbDeptId = gbDeptId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCollege(String college) {
		this.college = college;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	public void setFreeReplyCount(String freeReplyCount) {
		this.freeReplyCount = freeReplyCount;
	}
	
	/**
	 * status, acctNbr and introduction come after the first block of methods, and their position
	 * in the class body does not affect their use.
	 */
	public String status	;
	
	public String acctNbr	;
	public String introduction	;
	/**
	 * Like every other setter in the class, this one overwrites the field unconditionally.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getAcctNbr() {
		return acctNbr;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getIntroduction() {
		return introduction;
	}

	public String getStatus() {
		return status;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getDeptId() {
		return deptId;
	}
	public String getDeptName() {
		return deptName;
	}
	/**
	 * The fields from workCertif to physicEdu are kept as text with no format check and are
	 * returned exactly as stored.
	 */
	public String workCertif	;
	public String edu	;
	public String titleCertif	;
	public String createTime	;
	public String illness	;
	public String studyResult	;
	public String email	;
	public String physicEdu	;

	public String getWorkCertif() {
		return workCertif;
	}
	public String getEdu() {
		return edu;
	}
	public String getTitleCertif() {
		return titleCertif;
	}
	public String getCreateTime() {
		return createTime;
	}

	public String getIllness() {
		return illness;
	}
	public String getStudyResult() {
		return studyResult;
	}
	public String getEmail() {
		return email;
	}
	public String getPhysicEdu() {
		return physicEdu;
	}
	public void setWorkCertif(String workCertif) {
		this.workCertif = workCertif;
	}

	public void setEdu(String edu) {
		this.edu = edu;
	}

	public void setTitleCertif(String titleCertif) {
		this.titleCertif = titleCertif;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setIllness(String illness) {
		this.illness = illness;
	}

	public void setStudyResult(String studyResult) {
		this.studyResult = studyResult;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	public void setPhysicEdu(String physicEdu) {
		this.physicEdu = physicEdu;
	}
	/**
	 * serverPower's accessors sit at the end of the class but read and write the field declared
	 * near the top.
	 */
	public String getServerPower() {
		return serverPower;
	}
	public void setServerPower(String serverPower) {
		this.serverPower = serverPower;
	}
}
