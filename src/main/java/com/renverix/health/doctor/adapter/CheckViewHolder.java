/*
 * Caches one review row's child views, looked up once when DoctorCheckAdapter inflates the row and
 * stored as the row's tag so that recycled rows reuse the lookups.
 */
package com.renverix.health.doctor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CheckViewHolder {

	final DoctorCheckAdapter adapter;

	CheckViewHolder(DoctorCheckAdapter adapter) {
		this.adapter = adapter;
	}

	// 用户昵称
	TextView nickName;
	// 购买内容
	TextView content;
	// 申请时间
	TextView date;
	// 审核确认
	TextView checkButton;
	// 粉丝头像
	ImageView headImage;
	// 审核结果
	TextView result;
	// pop菜单
	LinearLayout menuLayout;
	// 拒绝
	TextView rejectButton;
	// 粉丝申请理由
	TextView message;
	// vip
	ImageView vipIcon;

}
