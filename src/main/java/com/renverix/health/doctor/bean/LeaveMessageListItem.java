package com.renverix.health.doctor.bean;

import java.io.Serializable;

/*
 *咨询类型
 */
public class LeaveMessageListItem implements Serializable {

	//创建时间
	public String createTime;
	
	//Id
	public String id;
	
	//内容
	public AdviceListInfo[] msWordContent;
	
	//最新回复
	public String muserId;
	
	//角色
	public String role;
	
	//状态
	public String status;
	
	//修改时间
	public String updateTime;
	
	//用户id
	public String userId;
	
	//问题类型
	public String wtype;
	

}
