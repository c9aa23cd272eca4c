/*
 * Handles a tap on the avatar in a ChatLeftVoiceView the same way as for text chats: a MyFansItem
 * is built from the view's chat data and MyFansDetailsActivity is opened with it under "fansInfo".
 */
package com.renverix.health.doctor.custom;

import android.content.Intent;
import android.view.View;

import com.renverix.health.doctor.MyFansDetailsActivity;
import com.renverix.health.doctor.bean.ChatInfo;
import com.renverix.health.doctor.bean.MyFansItem;
import com.renverix.health.doctor.util.DateUtil;

class LeftVoiceAvatarListener implements View.OnClickListener {
    final ChatLeftVoiceView view;
	private final ChatInfo info;

	LeftVoiceAvatarListener(ChatLeftVoiceView view, ChatInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// Stored on view.fansItem as well as sent, so the view keeps the last profile opened.
		view.fansItem = new MyFansItem();
		view.fansItem.mobile = view.chatInfo.acctNbr;
		view.fansItem.sex = view.chatInfo.userSex;
		// Age comes from the constructor's info, not view.chatInfo, and its birthday must match
		// "yyyy-MM-dd HH:mm:ss".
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
