/*
 * Serializable description of a consulting plan: id, name, picture, description, free-consultation
 * count and status. The two static codes are the status values for not in effect and in effect.
 */
package com.renverix.health.doctor.assitant.bean;

import java.io.Serializable;

public class ConsultingType implements Serializable {
	/**
	 * Set explicitly, so the stream version does not change when the class is edited and
	 * recompiled.
	 */
	private static final long serialVersionUID = 1L;

	public static String STATUS_UN_EFFECT = "10X";// 未生效
	public static String STATUS_EFFECT = "10C";// 生效

	public String id; // 计划id
	public String name; // 计划名称
	public String picture;
	public String desc;
	public String freeTimes; // 免费咨询次数 "0"表示不免费
	public String status; // 是否生效

	@Override
	public String toString() {
		return "ConsultingType [id=" + id + ", name=" + name + ", picture="
				+ picture + ", desc=" + desc + ", freeTimes=" + freeTimes
				+ ", status=" + status + "]";
	}

}
