/*
 * Receives the chat history for one consultation, rebuilds DoctorChatActivity's chatList from it,
 * then refreshes the adapter and scrolls to the last row. It ends whichever loading indicator was
 * used, chosen by loadingShown: pull-to-refresh completion or the loading dialog. Unless
 * recordingFlag is set, a non-empty list also saves the assistant phone and starts two further
 * loads on the activity; if the flag is set, it is just cleared.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.ChatInfo;
import com.renverix.health.doctor.bean.ChatInfoList;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.LoginInfo2;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class ChatInfoCallback implements ResultCallback<ChatInfoList> {
	final DoctorChatActivity activity;

	ChatInfoCallback(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ChatInfoList result) {
		if (activity.loadingShown) {
			activity.chatListView.onRefreshComplete();
		} else {
			LoadingDialogUtil.dismiss(activity);
		}
		activity.loadingShown = false;
		activity.inputEdit.setText("");
		// The list is cleared first, so a null result or a null cstDiscuList leaves the chat empty
		// rather than stale.
		activity.chatList.clear();
		if (result != null && result.cstDiscuList != null) {
			activity.chatList.addAll(Arrays.asList(result.cstDiscuList));
			activity.pendingValue = result.acctNbr;
			activity.pendingText = result.askState;
			activity.orderStatus = result.askState;
		}
		// When askState is "4", an extra ChatInfo carrying only the comprehensive field is
		// appended as the final row.
		if (result != null && result.askState != null && result.askState.equals("4")) {
			ChatInfo chatInfo = new ChatInfo();
			chatInfo.comprehensive = result.comprehensive;
			activity.chatList.add(chatInfo);
		}
		// SaveInfoCallback sets recordingFlag after a send, so the reload that follows a send
		// skips the history and ask-list requests once.
		if (activity.chatList.size() > 0 && !activity.recordingFlag) {
			activity.saveAssistantPhone(activity.chatList);
			activity.doctorId = LoginInfo2.getAssistantPhoneNum(activity);
			activity.loadChatHistory("1", "2");
			activity.loadAskList("", "", "2");
		} else {
			activity.recordingFlag = false;
		}

		activity.chatAdapter.notifyDataSetChanged();
		activity.chatListView.setSelection(activity.chatListView.getCount() - 1);
	}

	@Override
	public void onError(ApiError error) {
		if (activity.loadingShown) {
			activity.chatListView.onRefreshComplete();
		} else {
			LoadingDialogUtil.dismiss(activity);
		}
		activity.loadingShown = false;
		// Code -96 shows the unreachable-server message and every other code shows the generic
		// failure text; the list is left unchanged.
		if (error.getCode() == -96) {
			ToastUtil2.showToast(activity,
					activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}
}
