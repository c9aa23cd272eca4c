/*
 * Handles a tap on the avatar in a ChatLeftView: it builds a MyFansItem profile from the view's
 * chat data and opens MyFansDetailsActivity with it under the extra key "fansInfo".
 */
package com.renverix.health.doctor.custom;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.MyFansDetailsActivity;
import com.renverix.health.doctor.bean.ChatInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.DateUtil;

class LeftChatAvatarListener implements View.OnClickListener {
    final ChatLeftView view;
	private final ChatInfo info;

	LeftChatAvatarListener(ChatLeftView view, ChatInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The new item is also stored on view.fansItem, replacing whatever the view held before.
		view.fansItem = new MyFansItem();
		view.fansItem.mobile = view.chatInfo.acctNbr;
		view.fansItem.sex = view.chatInfo.userSex;
		// Only the age comes from the info passed to the constructor rather than view.chatInfo;
		// its birthday must be in the "yyyy-MM-dd HH:mm:ss" form given here.
		view.fansItem.age = String.valueOf(DateUtil.getAgeByPattern(
				info.birthday, "yyyy-MM-dd HH:mm:ss"));
		view.fansItem.userId = view.chatInfo.userId;
		view.fansItem.userName = view.chatInfo.userName;
		view.fansItem.imagePath = view.chatInfo.imagePath;
		Intent intent = new Intent(view.activity, MyFansDetailsActivity.class);
		intent.putExtra("fansInfo", view.fansItem);
		view.activity.startActivity(intent);
	}
}
