/*
 * Finishes sending a report from EditReportActivity. On success it shows a toast, relabels and
 * greys the send text, hides the delete text and the voice buttons, and disables the advice
 * editor. On error it only dismisses the dialog and shows a toast.
 */
package com.renverix.health.doctor;

import android.view.View;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

class SendReportCallback implements ResultCallback<Void> {
	final EditReportActivity activity;

	SendReportCallback(EditReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		if (error.getCode() == -96) {
			ToastUtil2.showToast(activity,
					activity.getString(R.string.code_unreach_server));
		} else {
			ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
		}
	}

	@Override
	public void onSuccess(Void result) {
		LoadingDialogUtil.dismiss(activity);
		ToastUtil2.showToast(activity, "发送成功");
		activity.sendText.setText("已发送");
		// With no recorded file, the voice buttons become INVISIBLE and keep their space; with a
		// file, they become GONE and collapse.
		if (activity.recordedFile == null) {
			activity.voiceButtonLayout.setVisibility(View.INVISIBLE);
		} else {
			activity.voiceButtonLayout.setVisibility(View.GONE);
		}
		activity.sendText.setTextColor(activity.getResources().getColor(R.color.text_gray));
		activity.deleteText.setVisibility(View.INVISIBLE);
		activity.adviceEdit.setEnabled(false);
	}
}
