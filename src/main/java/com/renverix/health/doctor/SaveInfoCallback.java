/*
 * Handles the reply to sending a chat message. On success it reloads the chat through loadChatById
 * with recordingFlag set, unless a non-null result has an empty resultMessage, in which case it
 * shows the consultation-expired notice instead. Errors map code -96 to the unreachable-server
 * toast, code 2 to the expired dialog, and any other code to the generic failure toast.
 */
package com.renverix.health.doctor;

import android.text.TextUtils;

import com.renverix.health.doctor.bean.SaveInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class SaveInfoCallback implements ResultCallback<SaveInfo> {
	final DoctorChatActivity activity;
	/**
	 * content is passed to loadChatById unchanged, in the same place where ChatRecordCallback
	 * passes askId.
	 */
	private final String content;

	SaveInfoCallback(DoctorChatActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onSuccess(SaveInfo result) {
		LoadingDialogUtil.dismiss(activity);
		if (result != null) {
			if (TextUtils.isEmpty(result.resultMessage)) {
				activity.showConsultExpired();
			} else {
				//发送消息成功，直接刷新列表
				activity.inputEdit.setHint("请输入内容");
				// Setting recordingFlag makes the next ChatInfoCallback skip its extra loads and
				// clear the flag.
				activity.recordingFlag = true;
				activity.loadChatById(content);
			}
		} else {
			//刷新列表
			activity.inputEdit.setHint("请输入内容");
			activity.recordingFlag = true;
			activity.loadChatById(content);
		}
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		if (error.getCode() == -96) {
			ToastUtil2.showToast(activity,
					activity.getString(R.string.code_unreach_server));
		} else if (error.getCode() == 2) {
			activity.showConsultExpiredDialog();
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}
}
