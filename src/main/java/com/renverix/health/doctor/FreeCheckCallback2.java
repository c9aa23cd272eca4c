/*
 * Handles the reply to a free-check request in DoctorChatActivity. If the case has not been
 * answered, it swaps the check layout for the message input and shows a reply time limit.
 * Otherwise it shows the expired-consult state. Errors close the loading dialog and toast a
 * message.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.bean.FreeCheckInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class FreeCheckCallback2 implements ResultCallback<FreeCheckInfo> {

	final DoctorChatActivity activity;

	FreeCheckCallback2(DoctorChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(FreeCheckInfo result) {
		LoadingDialogUtil.dismiss(activity);
		// A null result only closes the dialog and leaves the layouts as they were.
		if (result != null) {
			System.out.println("info="+result);
			// hasAnswered is compared with the string "false". Any other value, including "true"
			// or a different letter case, takes the expired branch.
			if(result.hasAnswered.equals("false")){
				activity.checkLayout.setVisibility(View.GONE);
				activity.sendMessageLayout.setVisibility(View.VISIBLE);
				// The hint embeds timeOut. For example, a timeOut of 10 produces "请10分钟内回复，超时会失效",
				// which asks for a reply within 10 minutes.
				activity.inputEdit.setHint("请"+result.timeOut+"分钟内回复，超时会失效");
				ToastUtil2.showToast(activity,activity.getString(R.string.catch_success));
			}else {
				activity.showConsultExpired();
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
