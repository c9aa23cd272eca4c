/*
 * Checks whether a question has already been answered and, if not, opens the doctor chat screen
 * for it. On success it closes the loading dialog. If hasAnswered is the string "false", it fills
 * the activity's shared intent with the question id, the list state and the current filters, then
 * starts DoctorChatActivity for result. Any other answer shows the activity's success dialog
 * instead. On error it closes the loading dialog and shows a toast.
 */
package com.renverix.health.doctor;

import com.renverix.health.doctor.bean.ChatDoctorInfo;
import com.renverix.health.doctor.bean.FreeCheckInfo;
import com.renverix.health.doctor.util.LoadingDialogUtil;
import com.renverix.health.doctor.util.ToastUtil2;
import com.renverix.health.doctor.util.api.ApiError;
import com.renverix.health.doctor.util.api.ResultCallback;

/**
 * 检查问题是否已回答，未回答则进入聊天页面
 *
 */
class AskHistoryOpenChatCallback implements ResultCallback<FreeCheckInfo> {
	
	/**
	 * The owning screen; its intent object and its filter and paging fields are read and reused
	 * here.
	 */
	final AskHistoryActivity activity;
	
	private final ChatDoctorInfo chatInfo;
	/**
	 * Index of the tapped item in the activity's list, passed to the chat screen as "position".
	 */
	private final int position;
	
	AskHistoryOpenChatCallback(AskHistoryActivity activity, ChatDoctorInfo chatInfo, int position) {
		this.activity =  activity;
		this.chatInfo =  chatInfo;
		this.position =  position;
	}

	@Override
	public void onSuccess(FreeCheckInfo result) {
		LoadingDialogUtil.dismiss(activity);
		if(result != null) {
			// The answer is compared as a string, so hasAnswered must not be null. Any value other
			// than exactly "false", for example "true" or "False", takes the dialog branch.
			if(result.hasAnswered.equals("false")){
        		activity.intent.putExtra("askId", chatInfo.askId);
	        	activity.intent.putExtra("askId", chatInfo.askId);
	        	activity.intent.putExtra("listOrder", activity.items);
	        	activity.intent.putExtra("position", position);
	  	    	activity.intent.putExtra("keywords", activity.keyword);
	  	    	activity.intent.putExtra("type", activity.type);
	  	    	activity.intent.putExtra("yearMonth", activity.yearMonth);
	        	activity.intent.putExtra("deptId", activity.deptId);
	        	activity.intent.putExtra("mobile", activity.userMobile);
	  	    	activity.intent.putExtra("askState", activity.status);
	  	    	activity.intent.putExtra("feeType", activity.feeType);
	  	    	activity.intent.putExtra("startDate", activity.queryStartDate);
	  	    	activity.intent.putExtra("endDate", activity.queryEndDate);
	  	    	activity.intent.putExtra("pageNo", activity.pageIndex);
	  	    	activity.intent.putExtra("pageSize", activity.pageSize);
	  	    	activity.intent.putExtra("mPageCount", activity.maxPage);
	          	activity.intent.setClass(activity, DoctorChatActivity.class);
	          	activity.intent.putExtra("flag", "mydo");
	          	activity.intent.putExtra("userName", chatInfo.userName);
	          	// Request code 1001 is the value the activity's onActivityResult receives when the
	          	// chat screen returns.
	          	activity.startActivityForResult(activity.intent, 1001);
	      	}else {
	  	    	activity.showSuccessDialog();
	      	}
		}
	}

	@Override
	public void onError(ApiError error) {
		// The loading dialog is dismissed before the toast, so the spinner does not stay up after
		// a failed request.
		LoadingDialogUtil.dismiss(activity);
		// -96: 无法连接服务器
        if (error.getCode() == -96) {
            ToastUtil2.showToast(activity, activity.getString(R.string.code_unreach_server));
        } else {
            ToastUtil2.showToast(activity, activity.getString(R.string.request_fail));
        }
	}
	

}
