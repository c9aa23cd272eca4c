/*
 * Handles the answer-status check made before opening a chat from MyDoActivity's list. If the
 * response says the ask is unanswered, it fills activity.intent with the ask id, the whole chat
 * list, the row index and the filter and paging fields, then starts DoctorChatActivity. Otherwise
 * it shows the order success dialog, and errors only close the loading dialog and toast.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.ChatDoctorInfo;
import com.renverix.health.doctor.bean.FreeCheckInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class FreeCheckCallback implements ResultCallback<FreeCheckInfo> {
	private final ChatDoctorInfo info;
	/**
	 * Index into chatDoctorList of the tapped entry, passed on unchanged as the position extra.
	 */
	private final int position;
	final MyDoActivity activity;

	FreeCheckCallback(MyDoActivity myDoActivity, ChatDoctorInfo chatDoctorinfo, int position) {
		activity = myDoActivity;
		info = chatDoctorinfo;
		this.position = position;
	}

	@Override
	public void onSuccess(FreeCheckInfo result) {
		LoadingDialogUtil.dismiss(activity);
		// A null result only closes the dialog, and nothing opens.
		if (result != null) {
			// The status is compared as the text "false". Any other value, including "true", leads
			// to the success dialog, and a null field would throw.
			if (result.hasAnswered.equals("false")) {
				activity.intent.putExtra("askId", info.askId);
				activity.intent.putExtra("askId", info.askId);
				activity.intent.putExtra("listOrder", activity.chatDoctorList);
				activity.intent.putExtra("position", position);
				activity.intent.putExtra("keywords", activity.keyword);
				activity.intent.putExtra("type", activity.orderStatus);
				activity.intent.putExtra("yearMonth", activity.payType);
				activity.intent.putExtra("deptId", activity.beginDate);
				activity.intent.putExtra("mobile", activity.endDate);
				activity.intent.putExtra("askState", activity.dateRange);
				activity.intent.putExtra("feeType", activity.askType);
				activity.intent.putExtra("startDate", activity.orderType);
				activity.intent.putExtra("endDate", activity.sortType);
				activity.intent.putExtra("pageNo", activity.pageIndex);
				activity.intent.putExtra("pageSize", activity.pageSize);
				activity.intent.putExtra("mPageCount", activity.pageLimit);
				activity.intent.setClass(activity, DoctorChatActivity.class);
				activity.intent.putExtra("flag", "mydo");
				activity.intent.putExtra("userName", info.userName);
				// Uses request code 1001, the same as the direct path in DoctorItemClickListener.
				activity.startActivityForResult(activity.intent, 1001);
			} else {
				activity.showOrderSuccessDialog();
			}
		}
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		// -96 selects the code_unreach_server string, and every other code selects request_fail.
		if (error.getCode() == -96) {
			ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}
}
