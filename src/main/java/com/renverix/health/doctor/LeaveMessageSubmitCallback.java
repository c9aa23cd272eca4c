/*
 * Handles the reply to a submitted message on the leave-message screen, showing a success toast
 * and moving to the next entry. When the current position is the last loaded entry, it loads the
 * next page if one remains, or toasts that this was the last report. Otherwise it advances
 * position and shows that entry's user name. Errors close the loading dialog and show a toast.
 */
package com.renverix.health.doctor;

import android.text.TextUtils;

import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

/**
 * 上传留言回调
 *
 */
class LeaveMessageSubmitCallback implements ResultCallback<Void> {
	
	final LeaveMessageActivity activity;
	
	LeaveMessageSubmitCallback(LeaveMessageActivity activity) {
		this.activity = activity;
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

	@Override
	public void onSuccess(Void arg0) {
		LoadingDialogUtil.dismiss(activity);
		
		ToastUtil2.showToast(activity, activity.getString(R.string.leave_message_success));
		
		// For example, with 10 entries loaded, position 9 gives 10 >= 10, so the next page is
		// requested. pageNo is raised before the call, so loadLeaveList receives the new page
		// number.
		if (activity.position+1 >= activity.exceptionList.size()) {
			if (activity.pageNo < activity.pageCount) {
			  	activity.pageNo +=1;
			  	activity.loadLeaveList(activity.userCode, activity.serverCode, activity.dateType, activity.startDate, activity.endDate, activity.pageNo, activity.pageSize);
			} else {
				 ToastUtil2.showToast(activity, "已经是最后一条报告了");
			}
		}
		else{
			System.out.println("小于1-------------------------------");
			if (activity.exceptionList.size() > 0) {
				System.out.println("小于2-------------------------------");
				// When position starts at 0 or more, advancing by one stays inside the list,
				// because this branch runs only when position+1 is below its size.
				activity.position +=1;
		    	activity.exceptionInfo = activity.exceptionList.get(activity.position);
		    	// A blank userName clears the previous name.
		    	if (!TextUtils.isEmpty(activity.exceptionInfo.userName)) {
		    		activity.nameText.setText(activity.exceptionInfo.userName);
		    	} else {
		    		activity.nameText.setText("");
		    	}
			}
		}
	}


}
