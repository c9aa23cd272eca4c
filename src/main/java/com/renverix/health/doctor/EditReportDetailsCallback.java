/*
 * Delivers the fetched details for the report screen. On success it closes the loading dialog and,
 * when a result is present, passes it to showFansDetails. On error it closes the dialog and shows
 * a connection or general failure toast.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.FansDetailsInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

/**
 * 获取粉丝详情的回调
 *
 */
class EditReportDetailsCallback implements ResultCallback<FansDetailsInfo> {
	
	final EditReportActivity activity;
	
	EditReportDetailsCallback(EditReportActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(FansDetailsInfo result) {
		LoadingDialogUtil.dismiss(activity);
        // A null result closes the dialog without changing what the screen shows.
        if (result != null) {
           activity.showFansDetails(result);
        }
	}

	@Override
	public void onError(ApiError error) {
		LoadingDialogUtil.dismiss(activity);
		// -96: 无法连接服务器
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
	}
	
	

}
