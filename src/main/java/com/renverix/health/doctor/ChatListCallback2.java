/*
 * Takes a page of chat orders for DoctorChatActivity and opens the first one. It records the
 * paging numbers and replaces chatOrders with the page. If the first order's askState is "1", it
 * sets the title and askId and loads that chat. Otherwise it shows a toast. Errors close the
 * loading dialog and toast a message.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.ChatListInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

import java.util.Arrays;

class ChatListCallback2 implements ResultCallback<ChatListInfo> {

	final DoctorChatActivity activity;

	ChatListCallback2(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ChatListInfo result) {
		LoadingDialogUtil.dismiss(activity);
		if (result != null) {
			// A null result or a null result.result leaves all activity state untouched; only the
			// dialog is closed.
			if (result.result != null) {
				activity.mPageCount = Integer.valueOf(result.getPageCount());
				activity.pageNo = Integer.valueOf(result.getPageNo());

				activity.chatOrders.clear();
				activity.chatOrders.addAll(Arrays.asList(result.result));
				// An empty page keeps the previous currentOrder and position, because they are set
				// only when chatOrders has an item.
				if (activity.chatOrders.size() > 0) {
					activity.currentOrder = activity.chatOrders.get(0);
					activity.position = 0;
					// 如果首条数据是待回复病例则显示回复页
					if (activity.currentOrder.askState.equals("1")) {
						System.out.println("List---chatOrder.askState="+activity.currentOrder.askState);
						// The title changes only for a non-empty userName; otherwise the old title
						// stays while the chat still loads.
						if (activity.currentOrder.userName != null && !activity.currentOrder.userName.equals("")) {
							activity.titleText.setText("回复" + activity.currentOrder.userName);
						}
						activity.askId = activity.currentOrder.askId;
						activity.loadChatById(activity.currentOrder.askId);
					} else {
						ToastUtil2.showToast(activity, "已经是最后一条待回复");
					}
				}
			}
		}
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		if (error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}
}
